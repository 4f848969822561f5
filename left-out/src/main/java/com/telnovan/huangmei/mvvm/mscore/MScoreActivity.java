package com.telnovan.huangmei.mvvm.mscore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobQuery;

import com.couplower.kun.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telnovan.huangmei.R$drawable;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.BaseContext;
import unnamed.ContextHolder;
import unnamed.AppContextHolder;
import unnamed.ClickNavListener;
import unnamed.DialogUtils;
import unnamed.ErrorReporter2;
import unnamed.FullScreenActivity;
import unnamed.Kotlin_Utils;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.PageChangeListener;
import unnamed.ScorePagerAdapter;
import unnamed.ViewTagStore;
import unnamed.av;
import unnamed.wj1;

/**
 * Shows one score's images in a pager, with a bottom sheet holding its description and links to
 * its arias and accompaniments.
 */
public final class MScoreActivity extends FullScreenActivity {

	/**
	 * These are created in the constructor, before any layout exists; read them only after
	 * setContentView in onCreate.
	 */
	public final LazyValue viewPagerLazy;
	public final LazyValue descViewLazy;
	public final LazyValue contentLayoutLazy;
	public final LazyValue nextButtonLazy;
	public final LazyValue toggleButtonLazy;
	public final LazyValue prevButtonLazy;
	public List images;
	public final ScorePagerAdapter pagerAdapter;

	public static final int DEFAULT_CODE = 0;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		transparentStatusBarFullScreen();
		// Alpha 00 makes the status bar fully transparent over the full-screen content.
		getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
		getWindow().setNavigationBarColor(Color.parseColor("#000000"));

		setContentView(R.layout.activity_mscore);

		View header = findViewById(R.id.ll_header);
		ErrorReporter2 headerInsetsListener = new ErrorReporter2(14);
		WeakHashMap viewMap = ViewTagStore.viewMap;
		wj1.u(header, headerInsetsListener);
		wj1.u(
			findViewById(R.id.bottom_sheet),
			new ErrorReporter2(15));

		// The score id is required. Without it the screen shows an error and finishes.
		String mScoreId = getIntent().getStringExtra("MUSIC_SCORE_ID");
		ContextHolder result;
		// result only records whether a fetch was started. The fetch is asynchronous, and the
		// callback fills in the pages and links.
		if (mScoreId != null) {
			BmobQuery query = new BmobQuery();
			query.getObject(mScoreId, new MScoreActivity$fetchMScore$1(this));
			result = ContextHolder.INSTANCE;
		} else {
			result = null;
		}

		if (result == null) {
			DialogUtils.showMessage(null, "数据错误");
			// finish does not return, so the rest of onCreate still runs even when the id is
			// missing.
			this.finish();
		}

		BaseContext ctx = (BaseContext) this.mContext;
		String key = "左右滑动翻页";
		BaseContext broadcastContext = ctx;
		String value = AppContextHolder.getString(key);
		// Show the paging hint only once
		if (value.length() == 0) {
			Kotlin_Utils.setDefault(broadcastContext, key);
			key = "左右滑动翻页";
			value = key;
			key = "左右滑动翻页";
			AppContextHolder.putString(key, value);
		}

		this.getViewPager().setAdapter(this.pagerAdapter);
		this.getViewPager().addOnPageChangeListener(new PageChangeListener());
		((ImageView) this.prevButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 1));
		((ImageView) this.nextButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 2));
		((ImageView) this.toggleButtonLazy.getValue()).setOnClickListener(new ClickNavListener(this, 0));
		// Called once at startup, so the sheet starts in the opposite of the state the layout
		// gives it.
		this.toggleBottomSheet();
	}

	public final ViewPager getViewPager() {
		return (ViewPager) this.viewPagerLazy.getValue();
	}

	public final void toggleBottomSheet() {
		View bottomSheet = this.findViewById(R.id.bottom_sheet);
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		// The handle arrow always points toward where the next tap will move the sheet: up when
		// collapsed, down when expanded.
		if(behavior.N == BottomSheetBehavior.STATE_EXPANDED) {
			behavior.I(BottomSheetBehavior.STATE_COLLAPSED);
			((ImageView) this.findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_up_white);
		} else {
			behavior.I(BottomSheetBehavior.STATE_EXPANDED);
			((ImageView) this.findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_down_white);
		}
	}

	/**
	 * Static accessor that lets the query callback reach this activity's context.
	 */
	public static final BaseContext getContext(MScoreActivity activity) {
		return activity.mContext;
	}

	public MScoreActivity() {
		this.viewPagerLazy = new LazyValue(new LazyInitializer(this, 0), null, 2, null);
		this.descViewLazy = new LazyValue(new LazyInitializer(this, 1), null, 2, null);
		this.contentLayoutLazy = new LazyValue(new LazyInitializer(this, 2), null, 2, null);
		this.nextButtonLazy = new LazyValue(new LazyInitializer(this, 3), null, 2, null);
		this.toggleButtonLazy = new LazyValue(new LazyInitializer(this, 4), null, 2, null);
		this.prevButtonLazy = new LazyValue(new LazyInitializer(this, 5), null, 2, null);
		this.images = (List) av.INSTANCE;
		this.pagerAdapter = new ScorePagerAdapter(this, 0);
	}
}
