/*
 * Handles the result of the profile screen's avatar upload. On success the URL is stored on the
 * activity and sent as the avatar through BmobHelper.updateUser, and the loading indicator is not
 * touched here. On failure the indicator is hidden and a toast is shown.
 */
package com.telnovan.huangmei.mvvm.user;

import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.User;

import unnamed.BmobHelper;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UserInfoCallback;

/**
 * The profile screen's avatar upload: the uploaded picture's URL becomes the user's avatar.
 */
public final class AvatarUploadCallback implements UploadCallback {
    public final UserInfoActivity activity;

    public AvatarUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadSuccess(String uploadedUrl) {
        UserInfoActivity userInfoActivity = this.activity;
        userInfoActivity.uploadedUrl = uploadedUrl;
        User user = BmobUser.getCurrentUser(User.class);
        // With no signed-in user the URL is only stored and no update is made.
        if (user != null) {
            // Empty strings, -1 and null go in for nick name, bio, gender and city, the same
            // values UserInfoActivity passes for the fields a change leaves out.
            BmobHelper.updateUser(user, "", "", userInfoActivity.uploadedUrl, -1, null, new UserInfoCallback(userInfoActivity, 1));
        }
    }

    @Override
    public void onUploadFailed() {
        UserInfoActivity userInfoActivity = this.activity;
        userInfoActivity.hideLoading();
        ToastUtils.showToast(userInfoActivity.getCtx(), "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }
}
