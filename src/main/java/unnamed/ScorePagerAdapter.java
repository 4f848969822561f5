/*
 * Builds each page on demand as a TouchImageView that fills the pager. It loads the URL string at
 * that index of the activity's images list with Glide, and removes the view when the pager drops
 * the page. The type field is stored but not read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;
import com.telnovan.huangmei.views.TouchImageView;

/**
 * One zoomable page per score image of MScoreActivity.images.
 */
public final class ScorePagerAdapter extends PagerAdapter {
    public final MScoreActivity activity;
    public final int type;

    public ScorePagerAdapter(MScoreActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The count is read live from activity.images, so that list must exist before the pager
        // first asks.
        return activity.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new TouchImageView(container.getContext());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(imageView).load((String) activity.images.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a changed images list
        // replaces the old views.
        return POSITION_NONE;
    }
}
