/*
 * Forwards the like button's two callbacks to PicPager2Activity.toggleLike, with true for liked
 * and false for unliked; the button argument is not used.
 */
package unnamed;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;

/**
 * The like button of PicPager2Activity.
 */
public final class PicPager2LikeListener implements OnLikeListener {
    /**
     * Declared as Object, so each callback casts it; the constructor only accepts a
     * PicPager2Activity.
     */
    public Object target;

    public PicPager2LikeListener(PicPager2Activity target) {
        this.target = target;
    }

    @Override
    public void liked(LikeButton likeButton) {
                ((PicPager2Activity) this.target).toggleLike(true);
                return;
    }

    @Override
    public void unLiked(LikeButton likeButton) {
                ((PicPager2Activity) this.target).toggleLike(false);
                return;
    }
}
