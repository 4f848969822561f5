package com.telnovan.huangmei.mvvm.mine;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;

/**
 * View model of MyPublishActivity: the pictures the user uploaded. publishLoaded turns true
 * whenever images changed and the screen should show them.
 */
public class MyPublishViewModel {

	public final User user;
	public final Context context;
	public final ArrayList<HmPic> images = new ArrayList<>();
	public final ObservableBoolean publishLoaded = new ObservableBoolean(false);

	public MyPublishViewModel(User user, Context context) {
		this.user = user;
		this.context = context;
	}

	/**
	 * The user's pictures that are not deleted, newest first.
	 */
	public void loadData() {
		BmobQuery<HmPic> query = new BmobQuery<>();
		query.addWhereEqualTo("user", new BmobPointer(user));
		query.addWhereNotEqualTo("isDeleted", true);
		query.order("-createdAt");
		query.findObjects(new FindListener<HmPic>() {
			@Override
			public void done(List<HmPic> list, BmobException e) {
				if (e != null) {
					ToastUtils.showToast(context, "加载失败：" + e.getMessage());
				} else {
					images.clear();
					images.addAll(list);
				}
				publishLoaded.set(true);
			}
		});
	}
}
