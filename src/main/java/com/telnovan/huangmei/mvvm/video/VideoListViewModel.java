package com.telnovan.huangmei.mvvm.video;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;

public final class VideoListViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<HmVideo> videos = new ArrayList<>();
    public boolean hasMore = true;
    public final int pageSize = 20;

    /**
     * The home page's video query, a page at a time: a refresh starts again from the first page,
     * otherwise the next page is appended. A failed page leaves the list as it was.
     */
    public final void fetchVideos(final boolean refresh) {
        BmobQuery<HmVideo> query = new BmobQuery<>();
        if (AppContextHolder.getInt("should_show_videos") == 2) {
            query.addWhereEqualTo("sType", "web");
        }
        query.order("-order,-createdAt");
        query.addWhereNotEqualTo("isDeleted", true);
        query.addWhereNotEqualTo("hideInVideoList", true);
        query.setLimit(pageSize);
        query.setSkip(refresh ? 0 : videos.size());
        loading.set(true);
        query.findObjects(new FindListener<HmVideo>() {
            @Override
            public void done(List<HmVideo> list, BmobException e) {
                if (e == null) {
                    if (refresh) {
                        videos.clear();
                    }
                    videos.addAll(list);
                    hasMore = list.size() == pageSize;
                }
                loading.set(false);
            }
        });
    }
}
