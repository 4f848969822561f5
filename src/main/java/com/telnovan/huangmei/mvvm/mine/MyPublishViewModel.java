package com.telnovan.huangmei.mvvm.mine;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;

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

	public void loadData() {
	}
}
