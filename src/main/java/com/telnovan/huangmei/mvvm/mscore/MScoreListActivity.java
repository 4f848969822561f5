/*
 * Lists music scores from Bmob in pages of pageSize rows, sorted by the order field descending and
 * limited to rows whose isDelete is false. fetchScores turns currentPage into a skip and limit.
 * Its callback, MScoreListActivity$fetchDramas$1, stops the spinner, clears scores on page 0,
 * appends the new rows and ends load-more on a short page. Refresh, item clicks and load-more all
 * use ScoreListListener. openScoreDetail opens MScoreActivity for one row by its objectId.
 */
package com.telnovan.huangmei.mvvm.mscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.OperaScore;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScoreListListener;
import unnamed.ScrollHelper;
import unnamed.SwipeLayoutInitializer;

public final class MScoreListActivity extends KBaseActivity {
	/**
	 * The adapter is built over this list. The fetch callback clears it for page 0 and appends
	 * each page's rows.
	 */
	public final ArrayList scores = new ArrayList();
	/**
	 * Used as the query limit and by the callback: a page with fewer than 20 rows ends load-more.
	 */
	public final int pageSize = 20;
	public final Lazy swipeLayoutLazy;
	/**
	 * Starts at 0; fetchScores skips currentPage * 20 rows, so page 2 skips 40.
	 */
	public int currentPage;
	public RecyclerView recyclerView;
	public SimpleBrvahAdapter adapter;


	public static final int DEFAULT_CODE = 0;

	public MScoreListActivity() {
		this.swipeLayoutLazy = LazyKt.lazy(new SwipeLayoutInitializer(4, this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mscore_list);
		this.getWindow().setStatusBarColor(ContextCompat.getColor((Context) this.mContext, R.color.transparent));
		this.transparentStatusBarFullScreen(true);
		this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		this.setTitle(this.getString(R.string.hot_music_score));
		// Five logo colours for the refresh indicator, each read through the swipe layout's own
		// context.
		int[] colors = new int[5];
		Lazy swipeLazy = this.swipeLayoutLazy;
		XSwipeRefreshLayout swipeLayout = (XSwipeRefreshLayout) swipeLazy.getValue();
		colors[0] = ContextCompat.getColor(swipeLayout.getContext(), R.color.logo_green);
		colors[1] = ContextCompat.getColor(swipeLayout.getContext(), R.color.logo_purple);
		colors[2] = ContextCompat.getColor(swipeLayout.getContext(), R.color.logo_blue);
		colors[3] = ContextCompat.getColor(swipeLayout.getContext(), R.color.logo_red);
		colors[4] = ContextCompat.getColor(swipeLayout.getContext(), R.color.logo_yellow);
		swipeLayout.setColorSchemeColors(colors);
		swipeLayout.setProgressOffset(250, 450);
		((XSwipeRefreshLayout) swipeLazy.getValue()).setOnRefreshListener(new ScoreListListener(this));
		View rvView = this.findViewById(R.id.rv);
		this.recyclerView = (RecyclerView) rvView;
		new ScrollHelper().attach(this.findViewById(R.id.toolbar), this.recyclerView);
		this.adapter = new SimpleBrvahAdapter(R.layout.item_music_score, this.scores);
		// Orientation 1 is DividerItemDecoration.VERTICAL, a line between rows.
		this.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
		this.recyclerView.setAdapter(this.getAdapter());
		this.getAdapter().openLoadAnimation(new SlideInBottomAnimation());
		this.getAdapter().setOnItemClickListener(new ScoreListListener(this));
		((XSwipeRefreshLayout) swipeLazy.getValue()).setRefreshing(true);
		// The first page is requested before the load-more listener is attached just below.
		this.fetchScores();
		BaseQuickAdapter adapter = this.getAdapter();
		ScoreListListener loadMoreListener = new ScoreListListener(this);
		RecyclerView rv = this.recyclerView;
		// recyclerView is assigned from findViewById above, so this throws only if that lookup
		// returned null.
		if (rv == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rv");
		}

		adapter.setOnLoadMoreListener(loadMoreListener, rv);
	}

	/**
	 * With currentPage 1 the query asks for rows 20 to 39. The callback arrives asynchronously on
	 * MScoreListActivity$fetchDramas$1.
	 */
	public final void fetchScores() {
		BmobQuery query = new BmobQuery();
		int pageSize = this.pageSize;
		query.setLimit(pageSize);
		query.setSkip(this.currentPage * pageSize);
		// The leading "-" makes Bmob sort by the order field descending.
		query.order("-order");
		query.addWhereEqualTo("isDelete", Boolean.FALSE);
		query.findObjects(new MScoreListActivity$fetchDramas$1(this));
	}

	/**
	 * Throws an uninitialized-property error if called before onCreate has assigned the adapter.
	 */
	public final SimpleBrvahAdapter getAdapter() {
		SimpleBrvahAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
		}

		return adapter;
	}

	/**
	 * position must be a valid index into scores. The row's objectId goes under MUSIC_SCORE_ID,
	 * the extra MScoreActivity reads in onCreate.
	 */
	public static void openScoreDetail(MScoreListActivity activity, int position) {
		Object item = activity.scores.get(position);
		OperaScore scroe = (OperaScore)item;

		Intent intent;
		intent =  new Intent(
			activity.mContext, MScoreActivity.class);
		intent.putExtra("MUSIC_SCORE_ID", scroe.getObjectId());
		activity.mContext.startActivity(intent);
	}

}
