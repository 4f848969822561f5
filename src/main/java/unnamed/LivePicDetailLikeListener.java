/*
 * Gates the like button on the activity's currentUser. With no user, either press opens the login
 * screen. With a user, the press goes to toggleLike with the new state: true for a like and false
 * for an unlike.
 */
package unnamed;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telnovan.huangmei.mvvm.image.LivePicDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The like button of LivePicDetailActivity: a like needs a signed-in user.
 */
public final class LivePicDetailLikeListener implements OnLikeListener {
    public Object target;

    public LivePicDetailLikeListener(LivePicDetailActivity target) {
        this.target = target;
    }

    @Override
    public void liked(LikeButton button) {
                LivePicDetailActivity liveDetailActivity = (LivePicDetailActivity) this.target;
                if (liveDetailActivity.currentUser == null) {
                    liveDetailActivity.openLogin();
                    LikeButton likeButton = liveDetailActivity.lb;
                    if (likeButton != null) {
                        // Undoes the like that the button just showed, because toggleLike is not
                        // called when there is no user.
                        likeButton.setLiked(false);
                        return;
                    } else {
                        // lb is a Kotlin lateinit property; if it was never set, this throws
                        // UninitializedPropertyAccessException, and the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("lb");
                        throw null;
                    }
                } else {
                    liveDetailActivity.toggleLike(true);
                    return;
                }
    }

    @Override
    public void unLiked(LikeButton button) {
                LivePicDetailActivity liveDetailActivity = (LivePicDetailActivity) this.target;
                if (liveDetailActivity.currentUser == null) {
                    liveDetailActivity.openLogin();
                } else {
                    liveDetailActivity.toggleLike(false);
                }
                return;
    }
}
