/*
 * Receives the result of an image upload for ImagePublishActivity. On success it builds an HmPic
 * from the returned URL and the values held in the activity's ImagePublishViewModel, then saves
 * it. On failure it only hides the activity's loading indicator. The new picture's sort value is
 * one more than the stored max_hmpic_order preference.
 */
package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableField;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;

import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.UploadCallback;

public final class ImageUploadCallback implements UploadCallback {

    public final ImagePublishActivity activity;

    @Override
    public final void onUploadSuccess(String url) {
        // With no stored value the default 9999 applies, so sort becomes 10000.
        int maxOrder = AppContextHolder.prefs.getInt("max_hmpic_order", 9999);
        ToastUtils.showToast(activity.getCtx(), "上传成功");
        ImagePublishViewModel viewModel = activity.viewModel;
        int sort = maxOrder + 1;
        HmPic pic = new HmPic();
        pic.url = url;
        pic.description = (String) viewModel.description.get();
        pic.isDeleted = false;
        ObservableField userField = viewModel.user;
        if (userField != null && userField.get() != null) {
            User user = (User) viewModel.user.get();
            pic.user = user;
            // A user whose status equals 1 gets the picture saved already marked deleted; with no
            // user, isDeleted stays false.
            if (user != null && user.status == 1) {
                pic.isDeleted = true;
            }
        }
        pic.height = viewModel.height.get();
        pic.width = viewModel.width.get();
        pic.status = viewModel.status.get();
        pic.sort = sort;
        pic.artist = (String) viewModel.artist.get();
        pic.artist2 = (String) viewModel.artist2.get();
        pic.isAnonymous = viewModel.anonymous.get();
        pic.character = (String) viewModel.character.get();
        pic.save(new ImagePublishViewModel$1(viewModel));
    }

    @Override
    public final void onUploadFailed() {
        activity.hideLoading();
    }

    public ImageUploadCallback(ImagePublishActivity activity) {
        this.activity = activity;
    }
}
