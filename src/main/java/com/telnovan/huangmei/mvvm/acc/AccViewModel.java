package com.telnovan.huangmei.mvvm.acc;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of AccListActivity: one page of accompaniments at a time. type is the checked tab:
 * 0 all, 1 male voice, 2 female voice, 3 duet (the "voice" column), 10 the wish list (status 10).
 */
public class AccViewModel {

	public int page;
	public int pageSize;
	public int loadedCount;
	public int type;
	public ObservableBoolean loading;
	public ArrayList<Acc> accs;

	public void loadData() {
		final int requested = page;
		BmobQuery<Acc> query = new BmobQuery<>();
		query.addWhereEqualTo("isDeleted", false);
		if (type == 10) {
			query.addWhereEqualTo("status", 10);
		} else {
			query.addWhereEqualTo("status", 0);
			if (type != 0) {
				query.addWhereEqualTo("voice", type);
			}
		}
		query.order("-order");
		query.setLimit(pageSize);
		query.setSkip(requested * pageSize);
		loading.set(true);
		query.findObjects(new FindListener<Acc>() {
			@Override
			public void done(List<Acc> list, BmobException e) {
				if (requested == 0) {
					accs.clear();
				}
				if (e == null && list != null) {
					accs.addAll(list);
					loadedCount = list.size();
				} else {
					loadedCount = 0;
				}
				loading.set(false);
			}
		});
	}
}
