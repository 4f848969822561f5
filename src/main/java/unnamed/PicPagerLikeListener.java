package unnamed;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;

/**
 * The like button of PicPagerActivity: a like or an unlike of the current picture is written.
 */
public final class PicPagerLikeListener implements OnLikeListener {
    public final Object target;

    public PicPagerLikeListener(PicPagerActivity target) {
        this.target = target;
    }

    @Override
    public void liked(LikeButton likeButton) {
        ((PicPagerActivity)this.target).updateLike(true);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        ((PicPagerActivity)this.target).updateLike(false);
    }
}
