package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.ToastUtils;

/**
 * Save callback of the HmVideo made from an uploaded live video: the screen closes once it is
 * saved.
 */
public final class LivePicPublishActivity$submitVideo$2 extends SaveListener<String> {

    public final LivePicPublishActivity activity;

    public LivePicPublishActivity$submitVideo$2(LivePicPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException e) {
        activity.hideLoading();
        if (e != null) {
            ToastUtils.showToast(activity, "发布失败：" + e.getMessage());
            return;
        }
        ToastUtils.showToast(activity, "发布成功");
        activity.finish();
    }
}
