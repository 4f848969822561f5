package com.telnovan.huangmei.mvvm.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;

import java.util.List;

import unnamed.CategoryItem;

/**
 * The home page's entrance icons: a drawable when the icon has a resource id, else its image URL.
 */
public final class HomeIconAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    public HomeIconAdapter(int layoutResId, List<CategoryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView icon = helper.getView(R.id.iv_icon);
        if (item.getIc() > 0) {
            icon.setImageResource(item.getIc());
        } else {
            Glide.with(icon).load(item.getIcName()).into(icon);
        }
    }
}
