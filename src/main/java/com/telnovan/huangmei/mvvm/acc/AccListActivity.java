/*
 * A screen that lists accompaniment tracks, with a tag bar of voice filters above a paged list
 * that supports pull-to-refresh and load-more. onCreate builds the tags, the view model and both
 * adapters, then connects the toolbar, tag clicks, refresh, load-more and a local broadcast to
 * listener objects that hold this activity. The track adapter receives the view model's accs list
 * itself, so the two share one list. refreshData resets paging and reloads. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.telnovan.huangmei.mvvm.acc;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;
import com.telnovan.huangmei.wxapi.MinaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnovan.huangmei.framework.KBaseActivity;

import unnamed.AccListLoadingListener;
import unnamed.AccWishDialogListener;
import unnamed.ActivityEventListener;
import unnamed.AppUtils;
import unnamed.ArtistTab;
import unnamed.FabClickListener;
import unnamed.RefreshReceiver;
import unnamed.ScrollHelper;
import unnamed.TouchListener;

public final class AccListActivity extends KBaseActivity {

	public static final int initialTab;

	static {
		initialTab = 0;
	}

	public XSwipeRefreshLayout refreshLayout;
	public RecyclerView rvAcc;
	public RecyclerView rvAccTag;
	public AccViewModel viewModel;
	/**
	 * Filter tabs for the tag bar; onCreate fills this list and tagAdapter shares the same list
	 * object.
	 */
	public final ArrayList tags;
	public SimpleBrvahAdapter accAdapter;
	/**
	 * Created in the constructor, registered for action_acc_refresh in onCreate and unregistered
	 * in onDestroy.
	 */
	public final RefreshReceiver refreshReceiver;
	public SimpleBrvahAdapter tagAdapter;

	public final AccViewModel getViewModel() {
		return viewModel;
	}

	public final SimpleBrvahAdapter getAdapter() {
		return accAdapter;
	}

	/**
	 * Shows the spinner, turns load-more back on so the list can page again, resets the view model
	 * to page 0 and asks it to load.
	 */
	public final void refreshData() {
		refreshLayout.setRefreshing(true);
		{
			getAdapter().setEnableLoadMore(true);
			final AccViewModel vm = getViewModel();
			// The page is reset before loadData so that the first page is fetched again.
			vm.page = 0;
			vm.loadData();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The status bar is made transparent as well, so content can show behind both system bars.
		transparentNavigationbar();
		getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.transparent));
		setContentView(R.layout.activity_acc_list);
		View view = findViewById(R.id.rv_acc);
		rvAcc = (RecyclerView) view;
		view = findViewById(R.id.rv_acc_tag);
		rvAccTag = (RecyclerView) view;
		view = findViewById(R.id.refresh);
		refreshLayout = (XSwipeRefreshLayout) view;
		// Tabs in the order all, male, female, duet, wish list; the last argument runs 0 to 3,
		// then 10 for the wish list, and only the first tab starts selected.
		tags.add(new ArtistTab(Objects.requireNonNull(getString(R.string.all)),
				"", true, 0));
		tags.add(new ArtistTab(Objects.requireNonNull(getString(R.string.male_voice)),
				"", false, 1));
		tags.add(new ArtistTab(Objects.requireNonNull(getString(R.string.female_voice)),
				"", false, 2));
		tags.add(new ArtistTab(Objects.requireNonNull(getString(R.string.duet)),
				"", false, 3));
		tags.add(new ArtistTab(Objects.requireNonNull(getString(R.string.acc_wish_list)),
				"", false, 10));
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		setTitle(getString(R.string.top_accompaniment));
		((Toolbar) findViewById(R.id.toolbar)).setOnMenuItemClickListener(
				new ActivityEventListener(this));

		/** AccViewModel */
		{
			// Built before either adapter, because accAdapter takes its accs list; 12 is given as
			// the page size.
			AccViewModel vm = new AccViewModel();
			vm.loading = new ObservableBoolean(false);
			vm.accs = new ArrayList();
			vm.pageSize = 12;
			this.viewModel = vm;
		}
		/** TypeView */
		{
			// The tag adapter is built over the tags list filled above.
			tagAdapter = new SimpleBrvahAdapter(R.layout.item_simple_tag, tags);
			rvAccTag.setAdapter(tagAdapter);
			tagAdapter.openLoadAnimation(new ScaleInAnimation());
			AppUtils.setLinearLayout(rvAccTag, 0);
			tagAdapter.setOnItemClickListener(new ActivityEventListener(this));
		}
		/** RecyclerView */
		{
			// This must follow the view-model block, since it takes vm.accs, the list object the
			// view model holds.
			accAdapter = new SimpleBrvahAdapter(R.layout.item_acc, getViewModel().accs);
			rvAcc.setAdapter(getAdapter());
			getAdapter().openLoadAnimation(new SlideInBottomAnimation());
			AppUtils.setLinearLayout(rvAcc, 1);
		}
		/** Refresh */
		{
			XSwipeRefreshLayout layout = refreshLayout;
			// The refresh spinner cycles through these five colours in order.
			layout.setColorSchemeColors(new int[]{ContextCompat.getColor(layout.getContext(), R.color.logo_green),
					ContextCompat.getColor(layout.getContext(), R.color.logo_purple),
					ContextCompat.getColor(layout.getContext(), R.color.logo_blue),
					ContextCompat.getColor(layout.getContext(), R.color.logo_red),
					ContextCompat.getColor(layout.getContext(), R.color.logo_yellow)});
			layout.setProgressOffset(250, 450);
			refreshLayout.setOnRefreshListener(new ActivityEventListener(this));
		}

		rvAcc.addOnItemTouchListener(new TouchListener(0, this));
		// Fires when the view model's loading flag changes; it can only be added once the view
		// model exists.
		getViewModel().loading.addOnPropertyChangedCallback(new AccListLoadingListener(this));
		findViewById(R.id.fab).setOnClickListener(new FabClickListener(0, this));
		// refreshData starts the first load, and the load-more listener set next is tied to rvAcc.
		this.refreshData();
		BaseQuickAdapter adapter = this.getAdapter();
		ActivityEventListener listener = new ActivityEventListener(this);
		adapter.setOnLoadMoreListener(listener, rvAcc);
		IntentFilter intentFilter = new IntentFilter();
		// Local broadcasts with this action reach refreshReceiver while the screen is alive.
		intentFilter.addAction("action_acc_refresh");
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this.mContext);
		broadcasts.registerReceiver(
				this.refreshReceiver,
				intentFilter);
		ScrollHelper scrollHelper = new ScrollHelper();
		View topView = this.findViewById(R.id.ll_top);
		// Ties the top view to the scrolling of the track list.
		scrollHelper.attach(topView, this.rvAcc);
	}

	/**
	 * Handles toolbar menu ids. Add shows a confirm dialog whose positive button runs
	 * AccWishDialogListener, search opens the search screen with an empty query, and the wechat
	 * item opens the mini program for the ACC type; any other id does nothing.
	 */
	public static void handleMenuItem(AccListActivity activity, MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_add_acc) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity.mContext);
			String message;
			message = activity.getString(R.string.add_acc_tip);
			builder.setMessage(message);
			builder.setCancelable(true);
			// A null listener makes the cancel button simply dismiss the dialog.
			builder.setNegativeButton(activity.getString(R.string.cancel), null);
			builder.setPositiveButton(activity.getString(R.string.confirm),
					new AccWishDialogListener(activity));
			builder.show();
		} else {
			if (id == R.id.action_search) {
				Context ctx = activity.mContext;
				SearchActivity.startSearchActivity(ctx, "");
			}
			else if (id == R.id.action_wechat)
				MinaUtil.launchMiniProgram(activity.getCtx(), MinaUtil.ResType.ACC, null);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_acc_list, menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(mContext);
		broadcasts.unregisterReceiver(refreshReceiver);
	}

	/**
	 * Any item that reaches this method closes the screen, including the home button enabled in
	 * onCreate.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts PlayerService with the action_open_opera_page action.
	 */
	public static void shareAccList(AccListActivity activity) {
		HashMap map = PlayerService.playInfo;
		KBaseActivity ctx = activity.mContext;
		ctx.startService(new Intent(ctx, PlayerService.class).setAction("action_open_opera_page"));
	}

	public static final KBaseActivity contextOf(AccListActivity activity) {
		return activity.mContext;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the FAB shows pause while PlayerService reports
		// playing and play otherwise.
		if (PlayerService.isPlaying) {
			FloatingActionButton fab = ((FloatingActionButton) this.findViewById(R.id.fab));
			fab.setImageResource(R$drawable.ic_pause_white);
		} else {
			FloatingActionButton fab = ((FloatingActionButton) this.findViewById(R.id.fab));
			fab.setImageResource(R$drawable.ic_play_white);
		}
	}

	/**
	 * Both final fields are built here, before onCreate fills the tags and registers the receiver.
	 */
	public AccListActivity() {
		super();
		tags = new ArrayList();
		refreshReceiver = new RefreshReceiver(1, this);
	}

}
