/*
 * Shows the signed-in user's uploaded images in a three-column grid, with pull-to-refresh and
 * dialogs to delete an image or edit its description. onCreate sets up the toolbar, sends a
 * signed-out user to login, then builds a MyPublishViewModel for the current user. It binds the
 * grid adapter to the view model's images list and registers MyPublishLoadListener on
 * publishLoaded before starting the first load. Confirming either dialog hands the chosen HmPic to
 * an ImageActionListener.
 */
package com.telnovan.huangmei.mvvm.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bmob.v3.BmobUser;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import unnamed.ActivityMyPublishBinding;
import unnamed.ImageActionListener;
import unnamed.MyPublishLoadListener;

public final class MyPublishActivity extends KBaseActivity {

	public ActivityMyPublishBinding mBinding;
	public MyPublishViewModel mViewModel;
	public SimpleBrvahAdapter mAdapter;
	/**
	 * Replaced on every showEditDialog call with that dialog's description field; it stays null
	 * until the first edit dialog is shown.
	 */
	public EditText etImageDesc;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = (ActivityMyPublishBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_publish);

		setSupportActionBar(getBinding().toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("我上传的图片");
		}
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		User user = BmobUser.getCurrentUser(User.class);
		// With no signed-in user the activity calls openLogin(true) and finishes before any view
		// model or adapter exists, so getViewModel returns null for this instance.
		if (user == null) {
			openLogin(true);
			finish();
			return;
		}

		mViewModel = new MyPublishViewModel(BmobUser.getCurrentUser(User.class), MyPublishActivity.this);

		ActivityMyPublishBinding binding = getBinding();
		MyPublishViewModel viewModel = getViewModel();

		getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		// The adapter is built over the view model's images list and the list_image_wall item
		// layout.
		mAdapter = new SimpleBrvahAdapter(
			R.layout.list_image_wall,
			getViewModel().images);
		mAdapter.extraData = this;
		getBinding().recyclerView.setHasFixedSize(true);
		getBinding().recyclerView.setAdapter(mAdapter);

		XSwipeRefreshLayout red = getBinding().swipeLayout;
		red.setProgressOffset(100, 200);
		// A pull gesture and the first load below both go through the same loadData method.
		red.setOnRefreshListener(getViewModel()::loadData);
		// Registered before the first loadData call so the completion of that initial load is also
		// observed.
		getViewModel().publishLoaded.addOnPropertyChangedCallback(new MyPublishLoadListener(this));

		// The spinner is shown by hand because the first load is started in code, not by a pull
		// gesture.
		getBinding().swipeLayout.setRefreshing(true);
		getViewModel().loadData();
	}

	public static final int DEFAULT_CODE = 0;

	public final void showDeleteDialog(HmPic image) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("确定删除？");
		builder.setCancelable(true);
		// A null listener on the negative button only dismisses the dialog, so only the positive
		// button passes the image on.
		builder.setNegativeButton("暂不删除", null);
		builder.setPositiveButton(
			"确定删除", new ImageActionListener(this, image));
		builder.show();
	}

	public final void showEditDialog(HmPic image) {

		// Inflated with no parent because the dialog takes the view through setView below.
		View view = LayoutInflater.from(mContext)
			.inflate(R.layout.dialog_eidt_image, null);

		EditText view1 = (EditText) view.findViewById(R.id.et_image_desc);
		this.etImageDesc = view1;
		String description = image.description;
		// The field is pre-filled only for a non-empty description; with null or "" it keeps what
		// the layout defines.
		if (description != null && description.length() != 0) {
			TextView editView = this.etImageDesc;
			editView.setText(image.description);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("修改内容");
		builder.setCancelable(true);
		builder.setView(view);
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton(
			"确定", new ImageActionListener(image, this));
		builder.show();
	}

	public final ActivityMyPublishBinding getBinding() {
		ActivityMyPublishBinding binding = this.mBinding;
		return binding;
	}

	public final MyPublishViewModel getViewModel() {
		MyPublishViewModel viewModel = this.mViewModel;
		return viewModel;
	}

	/**
	 * Takes a View so it can serve as a click handler; it only opens ImagePublishActivity.
	 */
	public final void gotoUploadImage(View view) {
		ImagePublishActivity.start(mContext);
	}
}
