package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * Save callback of the HmPic built from the view model after its image was uploaded.
 */
public final class ImagePublishViewModel$1 extends SaveListener<String> {

    public final ImagePublishViewModel viewModel;

    public ImagePublishViewModel$1(ImagePublishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void done(String objectId, BmobException e) {
        viewModel.publishState.set(e == null ? 1 : 2);
    }
}
