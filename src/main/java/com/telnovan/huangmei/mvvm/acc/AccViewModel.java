package com.telnovan.huangmei.mvvm.acc;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;

/**
 * View model of AccListActivity: one page of accompaniments at a time.
 */
public class AccViewModel {

	public int page;
	public int pageSize;
	public int loadedCount;
	public ObservableBoolean loading;
	public ArrayList<Acc> accs;

	public void loadData() {
	}
}
