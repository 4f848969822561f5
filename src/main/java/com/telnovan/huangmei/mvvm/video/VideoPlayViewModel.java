/*
 * Holds the state of a video screen (the video, the user cached as current when the model is
 * built, and a comment list) and records likes against that user on the backend.
 */
package com.telnovan.huangmei.mvvm.video;

import android.util.Log;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;

public final class VideoPlayViewModel {
    public HmVideo video;
    public User user = BmobUser.getCurrentUser(User.class);
    public final ArrayList<SnsComment> comments = new ArrayList<>();

    /**
     * Keeps the like on the user's side, in the likeVideo relation, as pictures are kept in likePic.
     */
    public final void like(boolean liked) {
        // The relation carries a single add or remove of the current video, so video has to be
        // assigned before like is called.
        BmobRelation relation = new BmobRelation();
        if (liked) {
            relation.add(video);
        } else {
            relation.remove(video);
        }
        user.likeVideo = relation;
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // A failed save is only logged, and the caller gets no signal.
                if (e != null) {
                    Log.w("VideoPlay", "like not saved", e);
                }
            }
        });
    }
}
