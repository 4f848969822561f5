package com.telnovan.huangmei.mvvm.image;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

import unnamed.GlideImageLoader;

/**
 * Card wall adapter that sizes each card to its picture's aspect ratio. cardWidth must be set
 * before items are bound, or cards get height 0.
 */
public final class SimpleWallAdapter extends BaseQuickAdapter<HmPic, BaseViewHolder> {

    public int cardWidth;

    public SimpleWallAdapter(int layoutResId, @Nullable List<HmPic> data) {
        super(layoutResId, data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public final void convert(BaseViewHolder helper, HmPic item) {
        if (helper != null && item != null) {
            ImageView view = helper.getView(R.id.iv_wall);
            String url = item.url;
            // A null url skips only the image load; the card is still sized below.
            if (url != null && view != null) {
                GlideImageLoader.loadImage(view, url);
            }
            CardView card = helper.getView(R.id.card);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            // Integer math, multiply first: cardWidth 300, height 800, width 600 gives 400.
            // item.width must be non-zero.
            lp.height = (cardWidth * item.height / item.width);
        }
    }
}
