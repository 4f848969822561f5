package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.HmPic;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of PicListActivity: the fan pictures, a page at a time.
 */
public class PicListViewModel {

    public ArrayList<HmPic> items;
    public ObservableBoolean loading;
    public boolean hasMore;
    public int page;
    public int pageSize;
    public int type;

    /**
     * Loads page `page` of the published pictures (not deleted, status 0), highest sort first; page 1
     * replaces the list.
     */
    public void load() {
        loading.set(true);
        BmobQuery<HmPic> query = new BmobQuery<>();
        query.addWhereNotEqualTo("isDeleted", true);
        query.addWhereEqualTo("status", 0);
        query.include("user");
        query.order("-sort");
        query.setSkip((page - 1) * pageSize);
        query.setLimit(pageSize);
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                if (e == null && list != null) {
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(list);
                    hasMore = list.size() == pageSize;
                }
                loading.set(false);
            }
        });
    }
}
