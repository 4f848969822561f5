/*
 * Runs the about screen. onCreate binds every view, fills the version and home page texts, wires
 * the click and long-click handlers, prepares one Snackbar and a rotation animation, starts the
 * welcome image scroll and presets the smile rating. The static methods receive the activity as an
 * argument and act through its mContext and fields; those that read a view field or the Snackbar
 * throw if onCreate has not bound it. onSmileSelected reuses that one Snackbar for each rating,
 * replacing its text, action and action color before showing it. Each public method taking a View
 * rejects null through getClass(), then opens a dialog, a link or a base-class page.
 */
package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.couplower.kun.R;
import com.google.android.material.snackbar.Snackbar;
import com.hsalf.smilerating.SmileRating;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.tool.XCommentListActivity;
import com.telnovan.huangmei.views.ScrollImageView;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityLongClickHandler;
import unnamed.AppContextHolder;
import unnamed.AppInfoClickHandler;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogClickListener;
import unnamed.DialogClickListener2;
import unnamed.LongClickDispatcher;
import unnamed.RotateAnimationListener;
import unnamed.SmileSelectionHandler;
import unnamed.ToastUtils;
import unnamed.VersionLongClickHandler;
import unnamed.ViewEffects;

/**
 * About screen. Every view field is bound in onCreate, and each later read checks the field for
 * null, calls Intrinsics.throwUninitializedPropertyAccessException with the field's name and then
 * throws.
 */
public final class AppInfoActivity extends KBaseActivity {
    public final static int stateFlag = 0;
    public ImageView logoView;
    public TextView versionView;
    public ScrollImageView welcomeView;
    public SmileRating smileRating;
    public TextView agreementView;
    public TextView contactMeView;
    public TextView twitterView;
    public TextView aboutMeView;
    /**
     * Made once in onCreate with empty text and a long duration; onSmileSelected changes its text,
     * action and action color in place for each rating and shows it again.
     */
    public Snackbar snackbar;
    /**
     * Assigned in onCreate and read through getAnimation, which throws while it is still null.
     */
    public RotateAnimation rotateAnimation;

    /**
     * Binds the views, builds the message bar on a host found above welcomeView, starts the
     * welcome scroll, then wires the rating, logo and agreement. If no host is found, it throws.
     */
    protected final void onCreate(Bundle bundle) {
        View view;
        super.onCreate(bundle);
        this.transparentStatusBarFullScreen();
        this.makeNavigetionBarTransparent();
        this.setContentView(R.layout.activity_app_info);
        // The tv_beian_info text is replaced only when AppUtils.getUmengChannel returns google,
        // compared without regard to case; on any other channel the layout's own text stays.
        if ("google".equalsIgnoreCase(AppUtils.getUmengChannel(this, "develop"))) {
            ((TextView) this.findViewById(R.id.tv_beian_info)).setText("京ICP备00000000号-1A");
        }
        View agreementById = this.findViewById(R.id.tv_agreement);
        // getClass() throws NullPointerException when findViewById returns null, so a layout
        // lacking this view fails here before the cast; the same check guards each lookup below.
        agreementById.getClass();
        this.agreementView = (TextView) agreementById;
        View contactMeById = this.findViewById(R.id.tv_contact_me);
        contactMeById.getClass();
        this.contactMeView = (TextView) contactMeById;
        View twitterById = this.findViewById(R.id.tv_twitter);
        twitterById.getClass();
        this.twitterView = (TextView) twitterById;
        View aboutMeById = this.findViewById(R.id.tv_about_me);
        aboutMeById.getClass();
        this.aboutMeView = (TextView) aboutMeById;
        View logoById = this.findViewById(R.id.iv_logo);
        logoById.getClass();
        this.logoView = (ImageView) logoById;
        View versionById = this.findViewById(R.id.tv_version);
        versionById.getClass();
        this.versionView = (TextView) versionById;
        View welcomeById = this.findViewById(R.id.welcome);
        welcomeById.getClass();
        this.welcomeView = (ScrollImageView) welcomeById;
        View ratingById = this.findViewById(R.id.smile_rating);
        ratingById.getClass();
        this.smileRating = (SmileRating) ratingById;
        this.findViewById(R.id.tv_contact_me).setOnClickListener(new AppInfoClickHandler(this, 0));
        TextView twitterText = this.twitterView;
        // Each branch from here re-reads a field assigned just above. Only the path that passes
        // every check reaches the return at the end of the setup, and each else branch throws.
        if (twitterText != null) {
            twitterText.setText(this.getString(R.string.home_web_page) + "http://homepage.example");
            KBaseActivity appContext = this.mContext;
            appContext.getClass();
            String channel = AppUtils.getUmengChannel(appContext, "develop");
            String pushId = AppContextHolder.getString("umeng_device_token");
            // Formats a fixed millisecond constant rather than the current time, so the shown
            // build time changes only with the device time zone, never between runs.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(1789514944817L));
            KBaseActivity densityContext = this.mContext;
            densityContext.getClass();
            float density = AppUtils.getDensity(densityContext);
            KBaseActivity sizeContext = this.mContext;
            sizeContext.getClass();
            // Joins channel, push token, build time, density and screen size into one text for the
            // version long press. For example, density 3.0 on a 1080 by 2340 screen gives the part
            // screen_info:3.0 by 1080x2340. If the token lookup returns null, string concatenation
            // writes null into the text.
            String buildInfo = "hi,v1.6.7(235)\n uChannel:" + channel + "- develop-com\n pushID:" + pushId + "\n buildTime:" + format + "\n screen_info:" + density + " by " + (AppUtils.getScreenWidth(sizeContext) + "x" + sizeContext.getResources().getDisplayMetrics().heightPixels) + "\n Good luck!";
            TextView versionText = this.versionView;
            if (versionText != null) {
                versionText.setText(this.getString(R.string.version) + "1.6.7");
                View versionLongClickTarget = this.versionView;
                if (versionLongClickTarget != null) {
                    // The long press gets buildInfo, while a plain click on the same view is given
                    // a separate AppInfoClickHandler a few steps later; both listeners live on one
                    // view.
                    versionLongClickTarget.setOnLongClickListener(new VersionLongClickHandler(this, buildInfo, 0));
                    View aboutMeTarget = this.aboutMeView;
                    if (aboutMeTarget != null) {
                        aboutMeTarget.setOnClickListener(new AppInfoClickHandler(this, 3));
                        View versionClickTarget = this.versionView;
                        if (versionClickTarget != null) {
                            versionClickTarget.setOnClickListener(new AppInfoClickHandler(this, 4));
                            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f on both
                            // axes the view turns a full 360 degrees about its own center.
                            rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                            this.getAnimation().setInterpolator(new LinearInterpolator());
                            // -1 is Animation.INFINITE, so the turn repeats without end. With the
                            // linear interpolator and a 4000 ms duration each turn runs at a
                            // constant 90 degrees per second, and fillAfter keeps the last
                            // transform when it stops.
                            this.getAnimation().setRepeatCount(-1);
                            this.getAnimation().setFillAfter(true);
                            this.getAnimation().setDuration(4000);
                            this.getAnimation().setAnimationListener(new RotateAnimationListener());
                            view = this.welcomeView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mWelcome");
                                throw null;
                            }
                            // Walk up to a CoordinatorLayout or the content frame to host the snackbar
                            ViewGroup parentGroup = null;
                            // Stops at the first CoordinatorLayout met going up, or at the content
                            // frame. For example, welcome inside a LinearLayout inside the content
                            // FrameLayout stops at the content frame, and welcome directly inside
                            // a CoordinatorLayout stops there at once.
                            do {
                                if (view instanceof CoordinatorLayout) {
                                    parentGroup = (ViewGroup) view;
                                    break;
                                }
                                if (view instanceof FrameLayout) {
                                    if (view.getId() == android.R.id.content) {
                                        parentGroup = (ViewGroup) view;
                                        break;
                                    }
                                    // A FrameLayout that is not the content frame is only a
                                    // fallback: the walk goes on, and a higher FrameLayout
                                    // replaces it. If neither stop case is met, the outermost
                                    // FrameLayout found is used.
                                    parentGroup = (ViewGroup) view;
                                }
                                ViewParent parent = view.getParent();
                                if (parent instanceof View) {
                                    view = (View) parent;
                                } else {
                                    // A parent that is not a View, such as the root of the
                                    // hierarchy, ends the walk with parentGroup as it stands.
                                    view = null;
                                }
                            } while (view != null);
                            if (parentGroup != null) {
                                // Snackbar.make searches upward again from parentGroup, which is
                                // itself a CoordinatorLayout or FrameLayout. The empty text is
                                // replaced in onSmileSelected before each show.
                                Snackbar newSnackbar = Snackbar.make(parentGroup, "", Snackbar.LENGTH_LONG);
                                this.snackbar = newSnackbar;
                                final int accentColor = ContextCompat.getColor(this, R.color.colorAccent);
                                newSnackbar.setActionTextColor(accentColor);
                                Snackbar bar = this.snackbar;
                                if (bar != null) {
                                    // snackbar_text is the message TextView inside the Snackbar's
                                    // layout. Its text is set to white, while the action starts in
                                    // the accent color.
                                    View findViewById = bar.getView().findViewById(R.id.snackbar_text);
                                    findViewById.getClass();
                                    TextView snackbarText = (TextView) findViewById;
                                    final int whiteColor = ContextCompat.getColor(this, R.color.white);
                                    snackbarText.setTextColor(whiteColor);
                                    // Logs one analytics event each time onCreate runs, which
                                    // includes a recreation.
                                    MobclickAgent.onEvent(this.mContext, "appinfo_view");
                                    ScrollImageView scrollImageView = this.welcomeView;
                                    if (scrollImageView != null) {
                                        // Scroller.startScroll takes start x, start y, dx, dy and
                                        // duration. Here the start is (getScrollX(), 0), dx is
                                        // getScrollY(), dy is 400 and the run lasts 5000 ms;
                                        // invalidate then requests a redraw.
                                        scrollImageView.scroller.startScroll(scrollImageView.getScrollX(), 0, scrollImageView.getScrollY(), 400, 5000);
                                        scrollImageView.invalidate();
                                        SmileRating smileRating = this.smileRating;
                                        if (smileRating != null) {
                                            // The middle smile is preset before the listener is
                                            // attached, so this preset cannot reach the selection
                                            // handler registered on the next lines.
                                            smileRating.setSelectedSmile(2);
                                            SmileRating ratingForListener = this.smileRating;
                                            if (ratingForListener != null) {
                                                ratingForListener.setOnSmileySelectionListener(new SmileSelectionHandler(2, this));
                                                View logoClickTarget = this.logoView;
                                                if (logoClickTarget != null) {
                                                    logoClickTarget.setOnClickListener(new AppInfoClickHandler(this, 5));
                                                    View logoLongClickTarget = this.logoView;
                                                    if (logoLongClickTarget != null) {
                                                        logoLongClickTarget.setOnLongClickListener(new LongClickDispatcher(0));
                                                        View twitterLongClickTarget = this.twitterView;
                                                        if (twitterLongClickTarget != null) {
                                                            twitterLongClickTarget.setOnLongClickListener(new ActivityLongClickHandler(0, this));
                                                            TextView agreementText = this.agreementView;
                                                            if (agreementText != null) {
                                                                // Underlines both the agreement and privacy links, keeping
                                                                // the paint's other flags.
                                                                agreementText.getPaint().setFlags(agreementText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                                TextView privacyText = this.findViewById(R.id.tv_privacy);
                                                                privacyText.getPaint().setFlags(privacyText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                                ((TextView) this.findViewById(R.id.tv_weibo)).setVisibility(View.GONE);
                                                                ((TextView) this.findViewById(R.id.tv_wx)).setVisibility(View.GONE);
                                                                ImageView imageView = (ImageView) this.findViewById(R.id.iv_res_holder);
                                                                // Each setImageResource replaces the image set
                                                                // before it, so ic_home_fp is the one the view ends
                                                                // up showing.
                                                                imageView.setImageResource(R$drawable.umeng_push_notification_default_large_icon);
                                                                imageView.setImageResource(R$drawable.umeng_push_notification_default_small_icon);
                                                                imageView.setImageResource(R$drawable.ic_home_nlg);
                                                                imageView.setImageResource(R$drawable.ic_home_museum);
                                                                imageView.setImageResource(R$drawable.ic_home_fp);
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("tv_agreement");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("tv_twitter");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mIvLogo");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mIvLogo");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mSmileRating");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mSmileRating");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mWelcome");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("sb");
                                throw null;
                            }
                            // This point is reached when the walk finds neither a
                            // CoordinatorLayout nor any FrameLayout; like Snackbar.make, it throws.
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mTvVersion");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tv_about_me");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTvVersion");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mTvVersion");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tv_twitter");
        throw null;
    }

    /**
     * Asks for confirmation first. Only the positive button hands the number to
     * DialogClickListener2, while cancel and back do nothing.
     */
    public final void openPhone(View view) {
        view.getClass();
        new AlertDialog.Builder(this).setMessage("拨打电话？ ").setCancelable(true).setNegativeButton("取消", null).setPositiveButton("确定", new DialogClickListener2(this, 7, "13000000000")).show();
    }

    /**
     * Cancel has no listener, so it only closes the dialog, and only the forward button reaches
     * DialogClickListener. The dialog layout is inflated without a parent, so its root layout
     * params are not applied.
     */
    public final void openWechat(View view) {
        view.getClass();
        new AlertDialog.Builder(this).setMessage("转发图片到微信中然后扫描即可关注").setCancelable(true).setView(LayoutInflater.from(this).inflate(R.layout.dlg_official_account, null)).setNegativeButton("取消", null).setPositiveButton("转发", new DialogClickListener(this, 11)).show();
    }

    public final void openTwitter(View view) {
        // Checks the view for null and does nothing else.
        view.getClass();
    }

    public final void openWeibo(View view) {
        view.getClass();
        // context.getClass() throws if mContext is null, before any Intent is built.
        Context context = this.mContext;
        context.getClass();
        // Tries three targets in order: the Weibo app by package, then any activity that can view
        // the URI, then the web page opened in WebActivity.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("sinaweibo://userinfo?nick=example_user"));
        intent.setPackage("com.sina.weibo");
        if (AppUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
            return;
        }
        // Clearing the package lets any installed app that handles the URI scheme take the same
        // Intent.
        intent.setPackage((String) null);
        if (AppUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            WebActivity.open(context, "http://weibo.com/p/0000000000000000");
        }
    }

    /**
     * This method and showPrivacy hand off to base-class pages after the null check.
     */
    public final void showAgreement(View view) {
        view.getClass();
        this.openUserAgreement();
    }

    public final void showPrivacy(View view) {
        view.getClass();
        this.openPrivacy();
    }

    /**
     * Finishes for any item, not only home, and still returns the base class result.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        this.finish();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Plays the ViewEffects animation on the logo; it throws if logoView was never bound.
     */
    public static void loadLogo(AppInfoActivity activity) {
        ViewEffects effects = ViewEffects.with(activity.mContext);
        ImageView imageView = activity.logoView;
        if (imageView != null) {
            effects.play(imageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mIvLogo");
            throw null;
        }
    }

    /**
     * Reads no view field, so it does not depend on onCreate having bound the views.
     */
    public static void shareToWechat(AppInfoActivity activity) {
        KBaseActivity context = activity.mContext;
        WXShareCenter.getInstance(context).shareApp();
    }

    public static void showCopyright(AppInfoActivity activity) {
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.copyright));
    }

    /**
     * Launches the comment list with an explicit Intent started from the activity's mContext.
     */
    public static void openCommentList(AppInfoActivity activity) {
        Activity context = activity.mContext;
        context.startActivity(new Intent(context, XCommentListActivity.class));
    }

    /**
     * Opens feedback with source appinfo and rate 0, then logs a feedback event. submitHighRating
     * differs only in sending rate 1.
     */
    public static void submitLowRating(AppInfoActivity activity) {
        HashMap map = new HashMap();
        map.put("rate", "0");
        AppUtils2.openFeedback(activity.mContext, "appinfo", map);
        MobclickAgent.onEvent(activity.mContext, "feedback");
    }

    public static void submitHighRating(AppInfoActivity activity) {
        HashMap map = new HashMap();
        map.put("rate", "1");
        AppUtils2.openFeedback(activity.mContext, "appinfo", map);
        MobclickAgent.onEvent(activity.mContext, "feedback");
    }

    /**
     * Handles smile values 0 to 4. Values 0 and 1 ask for complaints with a red action, 2 shows
     * only a toast, 3 asks for a store review and 4 asks for a share, and both of the last two use
     * the accent color.
     */
    public static void onSmileSelected(AppInfoActivity activity, int smile) {
        switch (smile) {
            case 0: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "0");
                // The field is re-read and null-checked before each Snackbar call. It is the one
                // instance built in onCreate, so each case overwrites whatever an earlier rating
                // set.
                Snackbar messageBar = activity.snackbar;
                if (messageBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                messageBar.setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
                Snackbar actionBar = activity.snackbar;
                if (actionBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                // setAction replaces any action left by an earlier rating. Ratings 0 and 1 pass
                // different handler codes, 6 and 7.
                actionBar.setAction("吐槽", new AppInfoClickHandler(activity, 6));
                Snackbar colorBar = activity.snackbar;
                if (colorBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                int color = ContextCompat.getColor(activity.mContext, R.color.logo_red);
                colorBar.setActionTextColor(color);
                Snackbar showBar = activity.snackbar;
                if (showBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                showBar.show();
                // Only rating 0 plays effects on four views: logo, version, about me and contact
                // me. Each field lookup throws if that field is unbound.
                ViewEffects logoEffects = ViewEffects.with(activity.mContext);
                ImageView logo = activity.logoView;
                if (logo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvLogo");
                    throw null;
                }
                logoEffects.play(logo);
                ViewEffects versionEffects = ViewEffects.with(activity.mContext);
                TextView version = activity.versionView;
                if (version == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvVersion");
                    throw null;
                }
                versionEffects.play(version);
                ViewEffects aboutMeEffects = ViewEffects.with(activity.mContext);
                TextView aboutMe = activity.aboutMeView;
                if (aboutMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_about_me");
                    throw null;
                }
                aboutMeEffects.play(aboutMe);
                ViewEffects contactMeEffects = ViewEffects.with(activity.mContext);
                TextView contactMe = activity.contactMeView;
                if (contactMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_contact_me");
                    throw null;
                }
                contactMeEffects.play(contactMe);
                return;
            }
            // Same message, red action and logo effect as rating 0, but with a different handler
            // code and no effects on the other three views.
            case 1: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "1");
                Snackbar messageBar = activity.snackbar;
                if (messageBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                messageBar.setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
                Snackbar actionBar = activity.snackbar;
                if (actionBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                actionBar.setAction("吐槽", new AppInfoClickHandler(activity, 7));
                Snackbar colorBar = activity.snackbar;
                if (colorBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                int color = ContextCompat.getColor(activity.mContext, R.color.logo_red);
                colorBar.setActionTextColor(color);
                Snackbar showBar = activity.snackbar;
                if (showBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                showBar.show();
                ViewEffects logoEffects = ViewEffects.with(activity.mContext);
                ImageView logo = activity.logoView;
                if (logo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvLogo");
                    throw null;
                }
                logoEffects.play(logo);
                return;
            }
            case 2: {
                // The middle rating does not use the message bar. It passes a thank-you text to
                // ToastUtils.showToast and logs the event.
                ToastUtils.showToast(activity.mContext, "感谢您，我们会继续加油！");
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "2");
                return;
            }
            // The message embeds the app_name string. The accent action color replaces any red
            // left by a low rating.
            case 3: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "3");
                Snackbar messageBar = activity.snackbar;
                if (messageBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                String message = "感谢您的认可，请打开应用市场给"
                        + activity.getString(R.string.app_name)
                        + "五星好评，衷心感谢您！";
                messageBar.setText(message);
                Snackbar actionBar = activity.snackbar;
                if (actionBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                actionBar.setAction("欣然前往", new AppInfoClickHandler(activity, 1));
                Snackbar colorBar = activity.snackbar;
                if (colorBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                int color = ContextCompat.getColor(activity.mContext, R.color.colorAccent);
                colorBar.setActionTextColor(color);
                Snackbar showBar = activity.snackbar;
                if (showBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                showBar.show();
                return;
            }
            // Like rating 3, but the text also embeds opera_name and the action gets handler code
            // 2.
            case 4: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "4");
                Snackbar messageBar = activity.snackbar;
                if (messageBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                String message = "感谢您的认可，请将"
                        + activity.getString(R.string.app_name) + "推荐给您喜欢"
                        + activity.getString(R.string.opera_name) + "的朋友们！";
                messageBar.setText(message);
                Snackbar actionBar = activity.snackbar;
                if (actionBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                actionBar.setAction("微信分享", new AppInfoClickHandler(activity, 2));
                Snackbar colorBar = activity.snackbar;
                if (colorBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                int color = ContextCompat.getColor(activity.mContext, R.color.colorAccent);
                colorBar.setActionTextColor(color);
                Snackbar showBar = activity.snackbar;
                if (showBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sb");
                    throw null;
                }
                showBar.show();
                return;
            }
            // Any other value returns without logging or showing anything.
            default:
                return;
        }
    }

    /**
     * Returns the rotation built in onCreate; a call before that throws instead of returning null.
     */
    public final Animation getAnimation() {
        RotateAnimation rotateAnimation = this.rotateAnimation;
        if (rotateAnimation != null) {
            return rotateAnimation;
        }
        Intrinsics.throwUninitializedPropertyAccessException("animation");
        throw null;
    }
}
