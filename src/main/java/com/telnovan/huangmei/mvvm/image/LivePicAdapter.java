package com.telnovan.huangmei.mvvm.image;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

import unnamed.AppUtils;

/**
 * A wall of pictures (the fan wall, a show's live pictures): each card shows the picture, its
 * description and its likes.
 */
public final class LivePicAdapter extends BaseQuickAdapter<HmPic, BaseViewHolder> {

    public LivePicAdapter(Context context, List<HmPic> pics) {
        super(R.layout.item_wall_image_af_live, pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, HmPic item) {
        AppUtils.loadImage(helper.getView(R.id.iv_wall_image), item.url, true);
        helper.setText(R.id.tv_wall_desc, item.description);
        helper.setText(R.id.tv_wall_like_count, String.valueOf(item.likeCount));
    }
}
