/*
 * Plays the video passed in the "video" extra, calls BmobHelper.incrementCount for it and lists
 * its comments newest first. The signed-in user is read again into viewModel.user on each
 * onResume. The like state, sending and the long-press choice all read that field, so a sign-in
 * made on another screen is picked up on return. Comments are fetched once at creation, and a sent
 * comment is put at the top of the local list instead of fetching again. Playback is released on
 * pause, and the player gets the first say on back.
 */
package com.telnovan.huangmei.mvvm.video;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.like.LikeButton;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.MyJzvdStd;

import java.util.List;

import unnamed.ActivityVideoPlayBinding;
import unnamed.AppUtils;
import unnamed.BmobHelper;
import unnamed.DialogClickListener2;
import unnamed.ToastUtils;
import unnamed.VideoLikeListener;

/**
 * Plays the "video" extra and counts the play; below it the like button and the video's comments:
 * a signed-in user adds one, deletes an own one with a long press, or reports another's.
 */
public class VideoPlayActivity extends KBaseActivity {
    public VideoPlayViewModel viewModel = new VideoPlayViewModel();
    public MyJzvdStd player;
    public LikeButton likeButton;
    private SimpleBrvahAdapter adapter;
    private EditText commentEdit;

    public final SimpleBrvahAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoPlayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        // The extra must be a serialized HmVideo; its title, URL and cover are read right away.
        HmVideo video = (HmVideo) getIntent().getSerializableExtra("video");
        viewModel.video = video;
        binding.setVariable(2, video);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(video.getTitle());

        player = findViewById(R.id.player);
        player.setUp(video.getUrl(), video.getTitle());
        Glide.with(this).load(video.coverImage).into(player.posterImageView);
        // Playback starts at once, and incrementCount runs each time the activity is created.
        player.startVideo();
        BmobHelper.incrementCount(video);

        likeButton = findViewById(R.id.lb);
        likeButton.setOnLikeListener(new VideoLikeListener(this));

        RecyclerView recyclerView = findViewById(R.id.rv_comments);
        AppUtils.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        adapter = new SimpleBrvahAdapter(R.layout.item_comment, viewModel.comments);
        recyclerView.setAdapter(adapter);
        // A long press on one's own comment offers deletion and on any other reports it; see
        // onCommentLongClick.
        adapter.setOnItemLongClickListener((quickAdapter, view, position) ->
                onCommentLongClick(viewModel.comments.get(position)));
        commentEdit = findViewById(R.id.et_comment);
        findViewById(R.id.btn_send).setOnClickListener(view -> sendComment());
        fetchComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here, not once, so returning from the sign-in screen that sendComment opens
        // finds the new user.
        viewModel.user = BmobUser.getCurrentUser(User.class);
        showLiked();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players, so leaving the screen stops playback; onResume does not
        // restart it.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress reports that it took the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Asks whether this video is in the current user's likeVideo relation, and the button shows
     * liked when a row comes back. Without a user, or on failure, the button keeps its state.
     */
    private void showLiked() {
        if (viewModel.user == null) {
            return;
        }
        new BmobQuery<HmVideo>().addWhereRelatedTo("likeVideo", new BmobPointer(viewModel.user))
                .addWhereEqualTo("objectId", viewModel.video.getObjectId())
                .findObjects(new FindListener<HmVideo>() {
                    @Override
                    public void done(List<HmVideo> list, BmobException e) {
                        if (e == null) {
                            likeButton.setLiked(!list.isEmpty());
                        }
                    }
                });
    }

    /**
     * Fetches all comments pointing at this video, with their users included, newest first. A
     * failure leaves the shown list as it was.
     */
    private void fetchComments() {
        new BmobQuery<SnsComment>().addWhereEqualTo("video", viewModel.video).include("user").order("-createdAt")
                .findObjects(new FindListener<SnsComment>() {
                    @Override
                    public void done(List<SnsComment> list, BmobException e) {
                        if (e == null) {
                            viewModel.comments.clear();
                            viewModel.comments.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Empty or whitespace-only text is ignored. Without a user the sign-in screen opens and the
     * text stays in the box. The box is cleared only after the save succeeds.
     */
    private void sendComment() {
        String text = commentEdit.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (viewModel.user == null) {
            openLogin();
            return;
        }
        SnsComment comment = new SnsComment();
        comment.content = text;
        comment.user = viewModel.user;
        comment.video = viewModel.video;
        comment.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e != null) {
                    ToastUtils.showToast(mContext, getString(R.string.video_comment_failed));
                    return;
                }
                commentEdit.setText("");
                // Inserted at index 0 to match the newest-first order of fetchComments.
                viewModel.comments.add(0, comment);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Compares the object ids of the signed-in user and the comment's author, and only a match
     * offers the delete dialog. A signed-out user, a comment without an author or another author's
     * comment goes to reportThis. Returns true in every case.
     */
    private boolean onCommentLongClick(SnsComment comment) {
        User user = viewModel.user;
        if (user != null && comment.user != null && user.getObjectId().equals(comment.user.getObjectId())) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.video_comment_delete)
                    .setNegativeButton("取消", null)
                    .setPositiveButton(R.string.video_comment_remove, new DialogClickListener2(this, 8, comment))
                    .show();
        } else {
            reportThis(comment);
        }
        return true;
    }
}
