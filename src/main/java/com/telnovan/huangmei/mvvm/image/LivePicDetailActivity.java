/*
 * Shows one picture passed as the "pic" extra, with a like button whose state is read again from
 * the server on each onResume. The like listener and toggleLike share the fields currentUser and
 * pic: pic is set in onCreate, currentUser in onResume.
 */
package com.telnovan.huangmei.mvvm.image;

import android.os.Bundle;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.kun.R;
import com.like.LikeButton;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.views.TouchImageView;

import java.util.List;

import unnamed.GlideImageLoader;
import unnamed.LivePicDetailLikeListener;

/**
 * One picture (extra "pic"), with its description and a like button.
 */
public final class LivePicDetailActivity extends KBaseActivity {

    public User currentUser;
    public HmPic pic;
    public LikeButton lb;
    public TextView likeCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        setContentView(R.layout.activity_live_pic_detail);
        pic = (HmPic) getIntent().getSerializableExtra("pic");
        // Without the extra there is nothing to show, so the screen closes before touching any
        // view.
        if (pic == null) {
            finish();
            return;
        }
        GlideImageLoader.loadImage((TouchImageView) findViewById(R.id.iv_pic), pic.url);
        ((TextView) findViewById(R.id.tv_desc)).setText(pic.description);
        likeCountText = findViewById(R.id.tv_like_count);
        likeCountText.setText(String.valueOf(pic.likeCount));
        lb = findViewById(R.id.lb);
        lb.setOnLikeListener(new LivePicDetailLikeListener(this));
    }

    /**
     * Reads the user again each time the screen shows, and whether they like the picture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentUser = BmobUser.getCurrentUser(User.class);
        // With no signed-in user, the like button keeps the state the layout gave it.
        if (currentUser == null || pic == null) {
            return;
        }
        BmobQuery<HmPic> query = new BmobQuery<>();
        // The query looks for this picture among the user's "likePic" relation; a non-empty result
        // means the user already likes it.
        query.addWhereRelatedTo("likePic", new BmobPointer(currentUser));
        query.addWhereEqualTo("objectId", pic.getObjectId());
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                // A failed query leaves the button as it was.
                if (e == null && list != null) {
                    lb.setLiked(!list.isEmpty());
                }
            }
        });
    }

    public void toggleLike(boolean liked) {
        PicLikes.write(currentUser, pic, liked);
        // The count shown is read from pic after PicLikes.write, so any change that call makes to
        // pic.likeCount appears here.
        likeCountText.setText(String.valueOf(pic.likeCount));
    }
}
