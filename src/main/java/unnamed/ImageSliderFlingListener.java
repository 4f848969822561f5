/*
 * Works on the ImageSliderActivity passed in, reading and changing its pics list, adapter and
 * fling view, so the deck's data lives in the activity and this listener only reacts to the fling
 * view's calls. Each exit passes the picture to BmobHelper.incrementCount and logs a
 * do_tinder_swipe analytics event. Each drag sets the alpha of the top card's two icons.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;

import com.couplower.kun.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.image.ImageSliderActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * ImageSliderActivity's deck: a swiped card leaves the deck, a right swipe counts 3 likes and a
 * left one 1, the like or dislike icon fades in as the card is dragged, and more cards load before
 * the deck runs out.
 */
public final class ImageSliderFlingListener implements SwipeFlingAdapterView.onFlingListener {
    public final Object target;

    public ImageSliderFlingListener(ImageSliderActivity target) {
        this.target = target;
    }

    @Override
    public void removeFirstObjectInAdapter() {
                ImageSliderActivity activity = (ImageSliderActivity)target;
                ArrayList pics = activity.pics;
                // The top card is pics[0]; dropping it makes the next picture the head, and the
                // caption below then reads that picture.
                pics.remove(0);
                BaseAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // When the list is now empty there is no next card, so the caption keeps its old
                // text.
                if (!pics.isEmpty()) {
                    ((TextView)activity.findViewById(R.id.tv_desc_slider)).setText(((HmPic)pics.get(0)).description.toString());
                }

                return;
    }

    @Override
    public void onLeftCardExit(Object item) {
        BmobObject object = null;
                // Items that are not HmPic get no count, but the dislike event below is still
                // logged.
                if (item instanceof HmPic) {
                    object = (HmPic) item;
                }
                if (object != null) {
                    BmobHelper.incrementCount(object, "likeCount", 1);
                }

                MobclickAgent.onEvent(ImageSliderActivity.contextOf((ImageSliderActivity)this.target), "do_tinder_swipe", "dislike");
                return;
    }

    @Override
    public void onRightCardExit(Object item) {
        BmobObject object = null;
                if (item instanceof HmPic) {
                    object = (HmPic) item;
                }
                if (object != null) {
                    BmobHelper.incrementCount(object, "likeCount", 3);
                }

                MobclickAgent.onEvent(ImageSliderActivity.contextOf((ImageSliderActivity)this.target), "do_tinder_swipe", "like");
                return;
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // Refreshes on every call, whatever the count.
                ((ImageSliderActivity)target).refresh();
                return;
    }

    @Override
    public void onScroll(float progress) {
                ImageSliderActivity activity = (ImageSliderActivity) target;
                SwipeFlingAdapterView flingView = activity.flingView;
                if (flingView.getSelectedView() != null) {
                    View selectedView = activity.flingView.getSelectedView();
                    selectedView.getClass();
                    // Both icons must be present in the card's layout; otherwise the drag changes
                    // nothing.
                    if (selectedView.findViewById(R.id.iv_hate) != null && selectedView.findViewById(R.id.iv_like) != null) {
                        // A negative progress shows the hate icon and a positive one the like
                        // icon: -0.4 sets hate to alpha 0.4 and like to 0, and 0.7 sets like to
                        // 0.7 and hate to 0, so only one icon is visible at a time.
                        if (progress < 0.0F) {
                            selectedView.findViewById(R.id.iv_hate).setAlpha(-progress);
                        } else {
                            selectedView.findViewById(R.id.iv_hate).setAlpha(0.0F);
                        }

                        if (progress > 0.0F) {
                            selectedView.findViewById(R.id.iv_like).setAlpha(progress);
                        } else {
                            selectedView.findViewById(R.id.iv_like).setAlpha(0.0F);
                        }
                    }
                }

                return;
    }
}
