/*
 * Save callback that toasts a fixed success message through the publishing service once the save
 * reports no error. On an error it does nothing.
 */
package com.telnovan.huangmei.gather;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.ToastUtils;

public final class PublishArticleService$saveVideo$2 extends SaveListener<String> {
    final PublishArticleService service;

    public PublishArticleService$saveVideo$2(PublishArticleService service) {
        this.service = service;
    }

    @Override
    public void done(String p0, BmobException p1) {
        if (p1 == null) {
            ToastUtils.showToast(this.service, "发布成功");
        }

    }

}
