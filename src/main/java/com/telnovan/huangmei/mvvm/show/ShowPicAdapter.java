/*
 * Binds each picture URL to the iv_wall image and loads it through GlideImageLoader.
 */
package com.telnovan.huangmei.mvvm.show;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;

import java.util.ArrayList;

import unnamed.GlideImageLoader;

/**
 * Picture URLs in a row, each picture imageHeight pixels high.
 */
public final class ShowPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int imageHeight;

    public ShowPicAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_wall);
        // With imageHeight at 0 the layout's own size is kept. Otherwise the width is three
        // quarters of the height by integer division, so 400 gives 300.
        if (imageHeight > 0) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = imageHeight;
            params.width = imageHeight * 3 / 4;
            image.setLayoutParams(params);
        }
        GlideImageLoader.loadImage(image, item);
    }
}
