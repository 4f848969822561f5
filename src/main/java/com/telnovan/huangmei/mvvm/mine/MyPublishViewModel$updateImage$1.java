package com.telnovan.huangmei.mvvm.mine;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastUtils;

/**
 * Update callback of a picture whose description was edited: the list shows the new text.
 */
public final class MyPublishViewModel$updateImage$1 extends UpdateListener {

	public final MyPublishViewModel viewModel;

	public MyPublishViewModel$updateImage$1(MyPublishViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void done(BmobException e) {
		if (e != null) {
			ToastUtils.showToast(viewModel.context, "修改失败：" + e.getMessage());
			return;
		}
		viewModel.publishLoaded.set(true);
	}
}
