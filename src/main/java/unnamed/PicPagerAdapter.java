/*
 * Supplies a ViewPager with one full-size TouchImageView per HmPic and loads each picture's url
 * through GlideImageLoader. The count and the items are read from the host's picList on every
 * call, so after that list changes the pager needs notifyDataSetChanged. The page view itself is
 * the key object: isViewFromObject compares it by identity and destroyItem removes it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;
import com.telnovan.huangmei.views.TouchImageView;

import java.util.List;

/**
 * The pages of a picture pager, one zoomable picture each, read from the host's picList as it is
 * now: kind 2 is PicPagerActivity's, any other kind PicPager2Activity's.
 */
public final class PicPagerAdapter extends PagerAdapter {
    public final KBaseActivity host;
    public final int kind;

    public PicPagerAdapter(KBaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    private List<HmPic> pics() {
        // kind must match the host's class, as in PicPageChangeListener, or this cast throws.
        return kind == 2 ? ((PicPagerActivity) host).picList : ((PicPager2Activity) host).picList;
    }

    @Override
    public int getCount() {
        return pics().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TouchImageView image = new TouchImageView(host);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // position indexes the list as it is now, so it must be below getCount() at this moment.
        GlideImageLoader.loadImage(image, pics().get(position).url);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
