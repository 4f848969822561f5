/*
 * Full-screen viewer for one music score, paged through a ViewPager backed by pagerAdapter.
 * onCreate reads the MUSIC_SCORE_ID extra and starts an asynchronous Bmob lookup. Its callback,
 * MScoreActivity$fetchMScore$1, later replaces images, fills the description and adds opera and
 * accompaniment links. Views are held in Lazy fields created in the constructor and read through
 * getValue. The prev, next and toggle buttons go through ClickNavListener. onCreate ends by
 * toggling the bottom sheet once.
 */
package com.telnovan.huangmei.mvvm.mscore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobQuery;

import com.couplower.kun.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telnovan.huangmei.R$drawable;

import java.util.List;

import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.AppContextHolder;
import unnamed.ClickNavListener;
import unnamed.LazyInitializer;
import unnamed.ScoreInsetsListener;
import unnamed.ScorePagerAdapter;
import unnamed.ToastUtils;

public final class MScoreActivity extends KBaseActivity {

	/**
	 * Each Lazy runs its LazyInitializer on the first getValue, not in the constructor.
	 */
	public final Lazy viewPagerLazy;
	public final Lazy descViewLazy;
	public final Lazy contentLayoutLazy;
	public final Lazy nextButtonLazy;
	public final Lazy toggleButtonLazy;
	public final Lazy prevButtonLazy;
	/**
	 * Starts as an empty list; the fetch callback replaces it with the comma-split image names.
	 */
	public List images;
	public final ScorePagerAdapter pagerAdapter;

	public static final int DEFAULT_CODE = 0;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		transparentStatusBarFullScreen();
		// "#00ffffff" has alpha 00, so the status bar is fully transparent over the content.
		getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
		getWindow().setNavigationBarColor(Color.parseColor("#000000"));

		setContentView(R.layout.activity_mscore);

		View header = findViewById(R.id.ll_header);
		ScoreInsetsListener headerInsetsListener = new ScoreInsetsListener(14);
		ViewCompat.setOnApplyWindowInsetsListener(header, headerInsetsListener);
		ViewCompat.setOnApplyWindowInsetsListener(
			findViewById(R.id.bottom_sheet),
			new ScoreInsetsListener(15));

		String mScoreId = getIntent().getStringExtra("MUSIC_SCORE_ID");
		// result is Unit when a query was started and null when the extra is missing. Only the
		// null case reaches the toast-and-finish branch below.
		Unit result;
		if (mScoreId != null) {
			BmobQuery query = new BmobQuery();
			// The lookup is asynchronous, so images stays empty until the callback arrives.
			query.getObject(mScoreId, new MScoreActivity$fetchMScore$1(this));
			result = Unit.INSTANCE;
		} else {
			result = null;
		}

		if (result == null) {
			ToastUtils.showToast(this, "数据错误");
			this.finish();
		}

		KBaseActivity ctx = (KBaseActivity) this.mContext;
		String key = "左右滑动翻页";
		KBaseActivity broadcastContext = ctx;
		// Key and stored value are both the hint text, so once it is stored any later read is
		// non-empty and the long toast is skipped.
		String value = AppContextHolder.getString(key);
		// Show the paging hint only once
		if (value == null || value.length() == 0) {
			ToastUtils.showLongToast(broadcastContext, key);
			key = "左右滑动翻页";
			value = key;
			key = "左右滑动翻页";
			AppContextHolder.putString(key, value);
		}

		this.getViewPager().setAdapter(this.pagerAdapter);
		this.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
		((ImageView) this.prevButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 1));
		((ImageView) this.nextButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 2));
		((ImageView) this.toggleButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 0));
		this.toggleBottomSheet();
	}

	public final ViewPager getViewPager() {
		return (ViewPager) this.viewPagerLazy.getValue();
	}

	/**
	 * EXPANDED collapses the sheet and shows the up arrow. Any other state, collapsed or
	 * otherwise, expands it and shows the down arrow.
	 */
	public final void toggleBottomSheet() {
		View bottomSheet = this.findViewById(R.id.bottom_sheet);
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		if(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			((ImageView) this.findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_up_white);
		} else {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			((ImageView) this.findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_down_white);
		}
	}

	/**
	 * Static accessor the fetch callback uses to reach this activity's mContext.
	 */
	public static final KBaseActivity getContext(MScoreActivity activity) {
		return activity.mContext;
	}

	/**
	 * Only the Lazy wrappers are created here, so view-backed values are not read before
	 * setContentView. pagerAdapter is built with this activity and 0.
	 */
	public MScoreActivity() {
		this.viewPagerLazy = LazyKt.lazy(new LazyInitializer(this, 0));
		this.descViewLazy = LazyKt.lazy(new LazyInitializer(this, 1));
		this.contentLayoutLazy = LazyKt.lazy(new LazyInitializer(this, 2));
		this.nextButtonLazy = LazyKt.lazy(new LazyInitializer(this, 3));
		this.toggleButtonLazy = LazyKt.lazy(new LazyInitializer(this, 4));
		this.prevButtonLazy = LazyKt.lazy(new LazyInitializer(this, 5));
		this.images = (List) CollectionsKt.emptyList();
		this.pagerAdapter = new ScorePagerAdapter(this, 0);
	}
}
