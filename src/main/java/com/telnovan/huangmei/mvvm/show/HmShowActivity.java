/*
 * Shows the detail page for one HmShow passed in the launching intent under the key hm_show_info.
 * onCreate binds every view, builds an HmShowViewModel around that record, fills the text rows and
 * hides those whose field is empty, then starts two Bmob picture queries. The queries report back
 * through listeners owned by the view model. Progress is tracked by the showLoading and
 * programLoading observable flags. The view model must exist before gotoTicket, makeCall or either
 * preview helper runs, since each reads the show or picture lists through it.
 */
package com.telnovan.huangmei.mvvm.show;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.wang.avi.AVLoadingIndicatorView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.FabClickListener;
import unnamed.GlideImageLoader;
import unnamed.HmShowCallback;
import unnamed.HmShowListener;
import unnamed.PicViewerLauncher;
import unnamed.ToastUtils;

public final class HmShowActivity extends KBaseActivity {

    public static final int DEFAULT_CODE = 0;
    public AVLoadingIndicatorView loadingIndicator;
    public Button ticketButton;
    public CardView recommendCard;
    public ImageView avatarImage;
    public LinearLayout addressLayout;
    public LinearLayout programsLayout;
    public LinearLayout servicesLayout;
    public LinearLayout timeLayout;
    public ProgressBar progressBar;
    public RecyclerView showImageList;
    public NestedScrollView scrollView;
    public TextView addressText;
    public TextView programListDesc;
    public TextView recommendText;
    public TextView servicesText;
    public TextView infoText;
    public TextView nameText;
    public TextView timeText;
    /**
     * Stays null when onCreate rejects the intent extra, because the activity finishes before
     * assigning it.
     */
    public HmShowViewModel viewModel;
    /**
     * Built over the same showPics list object the view model holds, so the list shown is the view
     * model's list.
     */
    public ShowPicAdapter adapter;
    public int defaultWidth;

    /**
     * Opens the preview at index 0 over showPics with no empty check, unlike previewProgramPics.
     */
    public static void previewShowPics(HmShowActivity activity) {
        PicViewerLauncher.showPreview(activity.mContext, activity.getViewModel().showPics, 0);
    }

    /**
     * Skips the preview when no program pictures are loaded.
     */
    public static void previewProgramPics(HmShowActivity activity) {
        if (!activity.getViewModel().programPics.isEmpty()) {
            PicViewerLauncher.showPreview(activity.mContext, activity.getViewModel().programPics, 0);
        }
    }

    /**
     * Opens the show's ticket info string as the page in WebActivity, together with the app slogan
     * string; the View argument is not read.
     */
    public final void gotoTicket(@NotNull View view) {
        WebActivity.open(this.mContext, getViewModel().getShow().getTicketInfo(), this.mContext.getString(R.string.app_slogan));
    }

    public final HmShowViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call is placed without the user pressing dial.
     */
    public final void makeCall(@NotNull View view) {
        mContext.startActivity(
                new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getViewModel().getShow().getPhoneNum())));
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        transparentNavigationbar();
        setContentView(R.layout.activity_hm_show);

        // Each cast assumes the view type declared in activity_hm_show; a different type in the
        // layout throws ClassCastException here.
        View findViewById = findViewById(R.id.avi);
        loadingIndicator = (AVLoadingIndicatorView) findViewById;

        findViewById = findViewById(R.id.btn_ticket);
        ticketButton = (Button) findViewById;

        findViewById = findViewById(R.id.card_recommend);
        recommendCard = (CardView) findViewById;

        findViewById = findViewById(R.id.iv_show_avatar);
        avatarImage = (ImageView) findViewById;

        findViewById = findViewById(R.id.ll_address);
        addressLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_programs);
        programsLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_services);
        servicesLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_time);
        timeLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.progressBar);
        progressBar = (ProgressBar) findViewById;

        findViewById = findViewById(R.id.rv_show_image);
        showImageList = (RecyclerView) findViewById;

        findViewById = findViewById(R.id.scroll);
        scrollView = (NestedScrollView) findViewById;

        findViewById = findViewById(R.id.tv_address);
        addressText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_program_list_desc);
        programListDesc = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_recommend);
        recommendText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_services);
        servicesText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_show_info);
        infoText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_show_name);
        nameText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_time);
        timeText = (TextView) findViewById;

        getWindow().setStatusBarColor(ContextCompat.getColor(this.mContext, R.color.transparent));
        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        defaultWidth = 160;
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose press reaches onOptionsItemSelected below.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle(getString(R.string.show_info));
        // A missing extra or one that is not an HmShow fails the check below.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("hm_show_info");
        if (serializableExtra != null && serializableExtra instanceof HmShow) {
            // The flags start false and both picture lists start empty, so the screen has no
            // pictures until the queries answer.
            final HmShowViewModel viewModel = new HmShowViewModel();
            viewModel.showLoading = new ObservableBoolean(false);
            viewModel.programLoading = new ObservableBoolean(false);

            final ArrayList<String> showPicList = new ArrayList<>();
            viewModel.showPics = showPicList;

            final ArrayList<String> programPicList = new ArrayList<>();
            viewModel.programPics = programPicList;

            final BmobQuery<HmPic> picQuery = new BmobQuery<>();
            viewModel.query = picQuery;

            this.viewModel = viewModel;
            // Set last, after the view model's fields are ready.
            getViewModel().show = ((HmShow) serializableExtra);
        } else {
            ToastUtils.showToast(this.mContext, "数据错误");
            this.finish();
            // Stops onCreate so no code below touches the unset view model.
            return;
        }

        GlideImageLoader.loadImage(this.avatarImage, this.getViewModel().getShow().getAvatar());
        this.nameText.setText(this.getViewModel().getShow().getTitle());
        this.infoText.setText(this.getViewModel().getShow().getInfo());

        // Safe to call length() because HmShow starts every String field as "".
        if (this.getViewModel().getShow().getAddress().length() > 0) {
            this.addressText.setText(this.getViewModel().getShow().getAddress());
        } else {
            this.addressLayout.setVisibility(View.GONE);
        }

        if (this.getViewModel().getShow().getTime().length() > 0) {
            this.timeText.setText(this.getViewModel().getShow().getTime());
        } else {
            this.timeLayout.setVisibility(View.GONE);
        }

        if (this.getViewModel().getShow().getServices().length() > 0) {
            this.servicesText.setText(this.getViewModel().getShow().getServices());
        } else {
            this.servicesLayout.setVisibility(View.GONE);
        }

        if (getViewModel().getShow().getRecommend().length() == 0) {
            this.recommendCard.setVisibility(View.GONE);
        } else {
            this.recommendText.setText(this.getViewModel().getShow().getRecommend());
        }

        // setVisibility(View.GONE) is View.GONE. The button goes away when there is no ticket text or the
        // text is "免费", the value for a free show.
        if ((this.getViewModel().getShow().getTicketInfo().length() == 0)
                || this.getViewModel().getShow().getTicketInfo().equals("免费")) {
            Button freeTicketButton = this.ticketButton;
            freeTicketButton.setVisibility(View.GONE);
        }

        // Hides the ticket button on devices whose Build.MANUFACTURER matches this fixed name,
        // ignoring case, whatever the ticket info holds.
        if ("HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            Button ticket = this.ticketButton;
            ticket.setVisibility(View.GONE);
        }

        Context mContext = this.mContext;
        ArrayList pics = this.getViewModel().showPics;
        ShowPicAdapter adapter = new ShowPicAdapter(R.layout.list_wall, pics);
        // Converts 150 dp to pixels, for example density 3.0 gives 450 px and density 2.0 gives
        // 300 px; the cast truncates any fraction.
        adapter.imageHeight = (int) (mContext.getResources().getDisplayMetrics().density * 150f);
        this.adapter = adapter;

        RecyclerView imageList = this.showImageList;
        // Horizontal and not reversed, so the first picture sits at the start edge.
        imageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        imageList = this.showImageList;
        ShowPicAdapter listAdapter = this.adapter;
        imageList.setAdapter(listAdapter);
        ShowPicAdapter picAdapter = this.adapter;
        picAdapter.openLoadAnimation(new SlideInRightAnimation());
        picAdapter = this.adapter;
        picAdapter.setOnItemClickListener(new HmShowListener(this));
        // Both flag callbacks are registered before the flags are set true below, so they see the
        // first change.
        this.getViewModel().programLoading.addOnPropertyChangedCallback(new HmShowCallback(this, 0));
        this.getViewModel().showLoading.addOnPropertyChangedCallback(new HmShowCallback(this, 1));
        LinearLayout programs = this.programsLayout;
        programs.setOnClickListener(new FabClickListener(5, this));
        NestedScrollView scroll = this.scrollView;
        scroll.setOnScrollChangeListener(new HmShowListener(this));
        final HmShowViewModel showViewModel = this.getViewModel();
        ObservableBoolean showLoading = showViewModel.showLoading;
        // Raised before the query starts so the loading state covers the whole request.
        showLoading.set(true);
        showViewModel.clearData();
        // Filters on status equal to 2, the value of STATE_FINISHED.
        showViewModel.query.addWhereEqualTo("status", HmShow.STATE_FINISHED);
        showViewModel.query.findObjects(new HmShowViewModel$fetchShowPic$1(showViewModel));

        final HmShowViewModel programViewModel = this.getViewModel();
        ObservableBoolean programLoading = programViewModel.programLoading;
        programLoading.set(true);
        // clearData runs again before the program picture query, the same order as for the show
        // pictures above.
        programViewModel.clearData();
        // The program picture query filters on status 3.
        programViewModel.query.addWhereEqualTo("status", 3);
        programViewModel.query.findObjects(new HmShowViewModel$fetchShowProgramPic$1(programViewModel));
    }

    /**
     * Every menu item, not only the up arrow, closes the activity.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        this.finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
