/*
 * When the pager settles on a page, stores that position as the host's currentIndex and then calls
 * bindPicInfo; kind picks the host class to cast to.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;

/**
 * The page shown becomes the host's current picture: kind 2 is PicPagerActivity, any other kind
 * PicPager2Activity.
 */
public final class PicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final KBaseActivity host;
    public final int kind;

    public PicPageChangeListener(KBaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // kind must match the host: a PicPagerActivity host paired with any kind other than 2
        // throws ClassCastException on the cast below.
        if (kind == 2) {
            PicPagerActivity activity = (PicPagerActivity) host;
            activity.currentIndex = position;
            activity.bindPicInfo();
        } else {
            PicPager2Activity activity = (PicPager2Activity) host;
            activity.currentIndex = position;
            activity.bindPicInfo();
        }
    }
}
