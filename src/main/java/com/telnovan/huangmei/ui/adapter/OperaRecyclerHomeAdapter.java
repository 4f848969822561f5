/*
 * Fills each Opera row: the title without artist and the artist go into their text views, and the
 * avatar url is loaded into the cover.
 */
package com.telnovan.huangmei.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;

import java.util.List;

/**
 * The home page's row of operas: cover, title with the play name, and the artist.
 */
public final class OperaRecyclerHomeAdapter extends BaseQuickAdapter<Opera, BaseViewHolder> {

    public OperaRecyclerHomeAdapter(int layoutResId, List<Opera> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Opera item) {
        helper.setText(R.id.tv_title, item.displayTitleWithoutArtist());
        helper.setText(R.id.tv_artist, item.artist);
        ImageView cover = helper.getView(R.id.iv_opera);
        // Glide is tied to the cover view, so loading into a recycled row replaces the previous
        // load for that view.
        Glide.with(cover).load(item.avatar).into(cover);
    }
}
