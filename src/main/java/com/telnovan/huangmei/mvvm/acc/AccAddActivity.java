/*
 * A screen that only shows the activity_acc_add layout when created and has no other logic.
 */
package com.telnovan.huangmei.mvvm.acc;

import android.os.Bundle;

import com.couplower.kun.R;

import com.telnovan.huangmei.framework.KBaseActivity;

public final class AccAddActivity extends KBaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acc_add);
	}
}
