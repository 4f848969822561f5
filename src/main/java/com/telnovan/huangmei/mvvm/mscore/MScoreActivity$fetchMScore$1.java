/*
 * Receives the result of the single-score lookup started by MScoreActivity and fills that activity
 * in. On success it sets the description text and replaces images with the comma-split image list,
 * then refreshes the pager. It then adds one numbered label to the content layout for each
 * non-empty id in the opera list and the accompaniment list. The labels get OperaClickListener
 * with type 0 or 1. openOpera and openAccompaniment are static entry points that open
 * OperaActivity or AccActivity for one id. An error shows a toast and finishes the activity.
 */
package com.telnovan.huangmei.mvvm.mscore;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.telnovan.huangmei.entity.OperaScore;
import com.telnovan.huangmei.mvvm.acc.AccActivity;
import com.telnovan.huangmei.ui.OperaActivity;

import java.util.ArrayList;

import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.OperaClickListener;
import unnamed.ScorePagerAdapter;
import unnamed.ToastUtils;

public final class MScoreActivity$fetchMScore$1 extends QueryListener<OperaScore> {
	final MScoreActivity scoreActivity;

	public MScoreActivity$fetchMScore$1(MScoreActivity activity) {
		super();
		this.scoreActivity = activity;
	}

	public static void openAccompaniment(MScoreActivity activity, String id, View view) {
		done$lambda$7$lambda$6$lambda$5(activity, id, view);
	}

	public static void openOpera(MScoreActivity activity, String id, View view) {
		done$lambda$7$lambda$3$lambda$2(activity, id, view);
	}

	private static final void done$lambda$7$lambda$3$lambda$2(MScoreActivity activity, String id, View view) {
		// Opens the opera screen through the activity's mContext, passing null for both trailing
		// arguments.
		OperaActivity.open(MScoreActivity.getContext(activity), id, null, null);
	}

	private static final void done$lambda$7$lambda$6$lambda$5(MScoreActivity activity, String id, View view) {
		int code = AccActivity.DEFAULT_CODE;
		KBaseActivity context = MScoreActivity.getContext(activity);
		// The accompaniment screen gets an empty string and null after the id.
		AccActivity.openAcc(context, id, "", null);
	}

	@Override
	public void done(final OperaScore operaScore, BmobException e) {

		// Error and result are checked separately, so an error that comes with a null score only
		// shows the toast and finishes.
		if (e != null) {
			Activity activity = this.scoreActivity;
			ToastUtils.showToast(activity, "数据错误");
			activity.finish();
		}

		if (operaScore != null) {
			MScoreActivity activity = this.scoreActivity;
			((TextView) activity.descViewLazy.getValue()).setText(operaScore.getDesc());
			// A limit of 0 means no limit on pieces, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"] and
			// a string without commas gives one page.
			activity.images = StringsKt.split(operaScore.getImage(), new String[]{","}, false, 0);

			// Tell the pager that its pages changed
			ScorePagerAdapter adapter = activity.pagerAdapter;
			adapter.notifyDataSetChanged();

			String operaId = operaScore.getOperaId();
			// The accompaniment loop keeps its own counter, so opera labels and accompaniment
			// labels are each numbered from 1.
			int accIndex = 0;
			if (operaId != null) {
				Iterable ids = StringsKt.split(operaId, new String[]{","}, false, 0);
				ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
				int index = 0;
				for (Object item : ids) {
					// number is the 1-based position in the split list and also counts empty
					// pieces, so "x,,y" yields labels 唱段1 and 唱段3.
					int number = index + 1;
					// Mirrors an indexed forEach; it can only trip once index has wrapped past
					// Integer.MAX_VALUE.
					if (index < 0) {
						CollectionsKt.throwIndexOverflow();
					}

					String id = (String) item;
					// Empty pieces, such as the one after a trailing comma in "x,", get no label
					// but still take a number.
					if (id.length() > 0) {
						TextView tv = new TextView(MScoreActivity.getContext(activity));
						tv.setTextColor(-256);
						tv.setPadding(10, 5, 10, 5);
						tv.setTextSize(2, 24.0F);
						tv.setText("唱段" + number);
						tv.setOnClickListener(new OperaClickListener(activity, id, 0));
						((LinearLayout) activity.contentLayoutLazy.getValue()).addView((View) tv);
					}

					results.add(Unit.INSTANCE);
					index = number;
				}
			}

			String accId = operaScore.getAccId();
			if (accId != null) {
				Iterable ids = StringsKt.split(accId, new String[]{","}, false, 0);
				ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
				for (Object item : ids) {
					int number = accIndex + 1;
					if (accIndex < 0) {
						CollectionsKt.throwIndexOverflow();
					}

					String id = (String) item;
					if (id.length() > 0) {
						TextView tv = new TextView(MScoreActivity.getContext(activity));
						tv.setTextColor(-256);
						tv.setPadding(10, 5, 10, 5);
						tv.setTextSize(2, 24.0F);
						tv.setText("伴奏" + number);
						// Type 1 marks an accompaniment label, where the opera labels above pass
						// 0.
						tv.setOnClickListener(new OperaClickListener(activity, id, 1));
						((LinearLayout) activity.contentLayoutLazy.getValue()).addView((View) tv);
					}

					results.add(Unit.INSTANCE);
					accIndex = number;
				}
			}

		}
	}
}
