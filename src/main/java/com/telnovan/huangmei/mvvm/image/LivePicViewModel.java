/*
 * Loads one show's live pictures and live videos into items through two chained Bmob queries. The
 * video query starts only inside the picture callback, so pictures always come before videos in
 * the list. Both queries skip rows marked deleted and put the newest first. Each video with vType
 * 4 is wrapped in an HmPic. loading stays true until the second query answers, and only then is
 * items replaced.
 */
package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.video.HmVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of LivePicActivity: a show's live pictures, then its live videos (vType 4), each
 * video as an HmPic that carries it.
 */
public class LivePicViewModel {

    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<HmPic> items = new ArrayList<>();

    public void load(String showId) {
        loading.set(true);
        HmShow show = new HmShow();
        show.setObjectId(showId);
        BmobQuery<HmPic> pics = new BmobQuery<>();
        // The HmShow has only its objectId set and serves as the pointer target; both queries
        // filter on this same show.
        pics.addWhereEqualTo("show", new BmobPointer(show));
        pics.addWhereNotEqualTo("isDeleted", true);
        pics.order("-createdAt");
        pics.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                // found gathers results across both callbacks. If the picture query fails or
                // returns null, it adds nothing, and the video query still runs.
                ArrayList<HmPic> found = new ArrayList<>();
                if (e == null && list != null) {
                    found.addAll(list);
                }
                BmobQuery<HmVideo> videos = new BmobQuery<>();
                videos.addWhereEqualTo("show", new BmobPointer(show));
                videos.addWhereEqualTo("vType", 4);
                videos.addWhereNotEqualTo("isDeleted", true);
                videos.order("-createdAt");
                videos.findObjects(new FindListener<HmVideo>() {
                    @Override
                    public void done(List<HmVideo> list, BmobException e) {
                        if (e == null && list != null) {
                            for (HmVideo video : list) {
                                HmPic pic = new HmPic();
                                // The wrapper shows the video's cover image and title, and the
                                // HmVideo itself stays reachable through pic.video.
                                pic.url = video.coverImage;
                                pic.description = video.title;
                                pic.width = video.width;
                                pic.height = video.height;
                                pic.video = video;
                                found.add(pic);
                            }
                        }
                        // items is replaced in one step here. If both queries fail, the list ends
                        // up empty rather than keeping its old contents.
                        items.clear();
                        items.addAll(found);
                        loading.set(false);
                    }
                });
            }
        });
    }
}
