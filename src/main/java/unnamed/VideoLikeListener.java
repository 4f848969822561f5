/*
 * A like-button listener for a VideoPlayActivity that passes likes and unlikes on to the
 * activity's view model.
 */
package unnamed;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The video page's like button: a like needs a signed-in user, else sign-in opens and the button
 * goes back to unliked.
 */
public final class VideoLikeListener implements OnLikeListener {
    public Object state;

    public VideoLikeListener(VideoPlayActivity state) {
        this.state = state;
    }

    /**
     * Unliking has no sign-in check and always sends like(false).
     */
    @Override
    public final void unLiked(LikeButton button) {
        ((VideoPlayActivity) this.state).viewModel.like(false);
    }

    @Override
    public void liked(LikeButton button) {
        VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.state;
        VideoPlayViewModel viewModel = videoPlayActivity.viewModel;
        // With no user in the view model the like is never sent: login opens and the button is
        // reset so it does not stay shown as liked.
        if (viewModel.user == null) {
            videoPlayActivity.openLogin(true);
            LikeButton likeButton = videoPlayActivity.likeButton;
            if (likeButton != null) {
                likeButton.setLiked(Boolean.FALSE);
            } else {
                // A null likeButton throws UninitializedPropertyAccessException here, after
                // openLogin has already run.
                Intrinsics.throwUninitializedPropertyAccessException("lb");
                throw null;
            }
        } else {
            viewModel.like(true);
        }
    }
}
