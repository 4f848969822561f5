/*
 * Binds each video to a title and a cover image loaded with Glide. When imageWidth is set, the
 * cover and the title are sized to it.
 */
package com.telnovan.huangmei.mvvm.video;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.List;

/**
 * The home page's row of video covers, each imageWidth pixels wide at 16:10.
 */
public final class VideoImageHomeAdapter extends BaseQuickAdapter<HmVideo, BaseViewHolder> {
    public int imageWidth;
    public KBaseActivity context;

    public VideoImageHomeAdapter(int layoutResId, List<HmVideo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HmVideo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView cover = helper.getView(R.id.iv_video);
        // An imageWidth of 0 keeps the layout's sizes. Otherwise the height is ten sixteenths of
        // the width by integer division, so 320 gives 200, and the title is held to the same
        // width.
        if (imageWidth > 0) {
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.width = imageWidth;
            params.height = imageWidth * 10 / 16;
            cover.setLayoutParams(params);
            helper.getView(R.id.tv_title).getLayoutParams().width = imageWidth;
        }
        Glide.with(cover).load(item.coverImage).into(cover);
    }
}
