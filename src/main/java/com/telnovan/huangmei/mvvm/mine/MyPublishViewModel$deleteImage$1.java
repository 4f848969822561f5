/*
 * Handles the Bmob update sent after a picture is marked deleted. On failure it sets the picture's
 * isDeleted back to false and shows the error in a toast. On success it removes the picture from
 * the view model's images and sets publishLoaded so the screen shows the list again.
 */
package com.telnovan.huangmei.mvvm.mine;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.entity.HmPic;

import unnamed.ToastUtils;

/**
 * Update callback of a picture marked deleted: it leaves the list.
 */
public final class MyPublishViewModel$deleteImage$1 extends UpdateListener {

	public final MyPublishViewModel viewModel;
	public final HmPic pic;

	public MyPublishViewModel$deleteImage$1(MyPublishViewModel viewModel, HmPic pic) {
		this.viewModel = viewModel;
		this.pic = pic;
	}

	@Override
	public void done(BmobException e) {
		if (e != null) {
			pic.isDeleted = false;
			ToastUtils.showToast(viewModel.context, "删除失败：" + e.getMessage());
			return;
		}
		viewModel.images.remove(pic);
		viewModel.publishLoaded.set(true);
	}
}
