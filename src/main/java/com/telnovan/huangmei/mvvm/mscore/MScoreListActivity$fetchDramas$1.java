package com.telnovan.huangmei.mvvm.mscore;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.OperaScore;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;

public final class MScoreListActivity$fetchDramas$1 extends FindListener<OperaScore> {
	final MScoreListActivity outer;

	public MScoreListActivity$fetchDramas$1(MScoreListActivity activity) {
		super();
		this.outer = activity;
	}

	@Override
	public void done(List<OperaScore> list, BmobException e) {
		((XSwipeRefreshLayout) this.outer.swipeLayoutLazy.getValue()).setRefreshing(false);
		this.outer.getAdapter().loadMoreComplete();
		// Page 0 clears the list on an empty result, so a refresh with no rows
		// leaves the list empty. An error keeps the current rows and shows a message.
		if (e != null) {
			ToastUtils.showToast(this.outer, e.getMessage());
		} else if (this.outer.currentPage == 0) {
			this.outer.scores.clear();
		}

		if (e == null && list != null && !list.isEmpty()) {
			ArrayList scores = this.outer.scores;

			// Fall back to the first image when there is no cover
			for (OperaScore item : list) {
				String coverImage = item.getCoverImage();
				item.setCoverImage(
					(coverImage != null && coverImage.length() != 0)
					? item.getCoverImage()
					: (String) StringsKt.split(item.getImage(), new String[]{","}, false, 0)
					.get(0));
			}

			CollectionsKt.addAll(scores, list);
		}

		this.outer.getAdapter().notifyDataSetChanged();
		// A short page marks the end. For example, 13 rows out of 20 stops load-more, but a null
		// list does not.
		if (list != null && list.size() < this.outer.pageSize) {
			this.outer.getAdapter().loadMoreEnd();
		}

	}
}
