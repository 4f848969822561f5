package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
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

import com.couplower.kun.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.hsalf.smilerating.SmileRating;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R.drawable;
import com.telnovan.huangmei.tool.XCommentListActivity;
import com.telnovan.huangmei.views.ScrollImageView;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActivityLongClickHandler;
import unnamed.AppEnv;
import unnamed.AppInfoClickHandler;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.DialogActionHandler;
import unnamed.DialogClickHandler;
import unnamed.FeedbackConfig;
import unnamed.FeedbackHelper;
import unnamed.LongClickHandler;
import unnamed.RotateAnimationListener;
import unnamed.ScreenUtils;
import unnamed.SmileSelectionHandler;
import unnamed.TextJoiner;
import unnamed.VersionLongClickHandler;
import unnamed.ViewEffects;
import unnamed.WebLauncher;
import unnamed.fh0;
import unnamed.p6;
import unnamed.pb0;
import unnamed.tc;
import unnamed.u71;

/**
 * About screen. Every view field is bound in onCreate, and each later read checks the field for
 * null, calls pb0.O with the field's name and then throws.
 */
public final class AppInfoActivity extends BaseActivity {
    public final static int DEFAULT_INDEX = 0;
    public ImageView logoView;
    public TextView versionView;
    public ScrollImageView welcomeView;
    public SmileRating smileRating;
    public TextView agreementView;
    public TextView contactMeView;
    public TextView twitterView;
    public TextView aboutMeView;
    public u71 snackbar;
    public RotateAnimation rotateAnimation;

    /**
     * Binds the views, builds the message bar on a host found above welcomeView, starts the
     * welcome scroll, then wires the rating, logo and agreement. If no host is found, the method
     * returns early and everything after the bar setup is skipped.
     */
    public final void onCreate(Bundle bundle) {
        View view;
        super.onCreate(bundle);
        this.transparentStatusBarFullScreen();
        this.makeNavigetionBarTransparent();
        this.setContentView(R.layout.activity_app_info);
        // Only on the GOOGLE channel is the tv_beian_info text replaced. Other channels keep the
        // layout's own text.
        if (AppEnv.isChannel(this, Channel.GOOGLE)) {
            ((TextView) this.findViewById(R.id.tv_beian_info)).setText((CharSequence) "京ICP备00000000号-1A");
        }
        View agreementById = this.findViewById(R.id.tv_agreement);
        // Calling getClass() on the lookup result makes a missing id fail right here with a
        // NullPointerException, not at a later use. The same pattern repeats for each view below.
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
        if (twitterText != null) {
            twitterText.setText((CharSequence) (this.getString(R.string.home_web_page) + "http://homepage.example"));
            BaseActivity appContext = this.mContext;
            appContext.getClass();
            // "develop" is the value used when no channel can be read.
            String channel = AppUtils.getChannel(appContext, "develop");
            String pushId = AppEnv.getString("umeng_device_token");
            // The build time comes from a fixed epoch-millisecond constant, not the current clock,
            // so it reads the same on every launch.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(1789514944817L));
            BaseActivity densityContext = this.mContext;
            densityContext.getClass();
            float density = ScreenUtils.getDensity(densityContext);
            BaseActivity sizeContext = this.mContext;
            sizeContext.getClass();
            // The version appears here as "v1.6.7(235)" and below as "1.6.7". Both literals have
            // to be changed together. An example line is "screen_info:2.0 by <size>", with density
            // first and screen size second.
            String buildInfo = "hi,v1.6.7(235)\n uChannel:" + channel + "- develop-com\n pushID:" + pushId + "\n buildTime:" + format + "\n screen_info:" + density + " by " + ScreenUtils.getScreenSize(sizeContext) + "\n Good luck!";
            TextView versionText = this.versionView;
            if (versionText != null) {
                versionText.setText((CharSequence) (this.getString(R.string.version) + "1.6.7"));
                View versionLongClickTarget = this.versionView;
                if (versionLongClickTarget != null) {
                    // The build info is captured into the long-press handler at this point.
                    // Nothing updates it later.
                    versionLongClickTarget.setOnLongClickListener(new VersionLongClickHandler(this, buildInfo, 0));
                    View aboutMeTarget = this.aboutMeView;
                    if (aboutMeTarget != null) {
                        aboutMeTarget.setOnClickListener(new AppInfoClickHandler(this, 3));
                        View versionClickTarget = this.versionView;
                        if (versionClickTarget != null) {
                            versionClickTarget.setOnClickListener(new AppInfoClickHandler(this, 4));
                            // The rotation turns 0 to 360 degrees around the view's own centre
                            // (type 1 with 0.5, 0.5). It must be assigned before the
                            // getAnimation() calls below, because getAnimation() throws while the
                            // field is null.
                            rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                            this.getAnimation().setInterpolator(new LinearInterpolator());
                            // A repeat count of -1 is Animation.INFINITE. Each 4000 ms turn runs
                            // at constant speed because of the linear interpolator. The animation
                            // is only configured here and is not started.
                            this.getAnimation().setRepeatCount(-1);
                            this.getAnimation().setFillAfter(true);
                            this.getAnimation().setDuration(4000);
                            this.getAnimation().setAnimationListener(new RotateAnimationListener());
                            view = this.welcomeView;
                            if (view == null) {
                                pb0.O("mWelcome");
                                throw null;
                            }
                            int[] snackbarAttrs = u71.A;
                            // Walk up to a CoordinatorLayout or the content frame to host the snackbar
                            ViewGroup parentGroup = null;
                            // The walk stops at the first CoordinatorLayout or at the
                            // android.R.id.content frame. Any other FrameLayout is kept as a
                            // fallback, and each one found overwrites the last, so the outermost
                            // FrameLayout wins if the walk reaches the root.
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
                                    parentGroup = (ViewGroup) view;
                                }
                                ViewParent parent = view.getParent();
                                if (parent instanceof View) {
                                    view = (View) parent;
                                } else {
                                    view = null;
                                }
                            } while (view != null);
                            if (parentGroup != null) {
                                final Context context = parentGroup.getContext();
                                LayoutInflater from = LayoutInflater.from(context);
                                // The layout is chosen from two themed resource ids in u71.A. The
                                // mtrl layout is used only when both ids resolve (neither is -1);
                                // otherwise the design layout is used. The TypedArray is recycled
                                // before inflating.
                                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(u71.A);
                                int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                                int secondResourceId = obtainStyledAttributes.getResourceId(1, -1);
                                obtainStyledAttributes.recycle();
                                SnackbarContentLayout contentLayout = (SnackbarContentLayout) from.inflate(resourceId != -1
                                        && secondResourceId != -1 ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include, parentGroup, false);
                                u71 newSnackbar = new u71(context, parentGroup, contentLayout, contentLayout);
                                ViewGroup snackbarView = newSnackbar.i;
                                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText((CharSequence) "");
                                this.snackbar = newSnackbar;
                                // The action text is colorAccent here. onSmileSelected recolours
                                // it per rating: logo_red for 0 and 1, colorAccent for 3 and 4.
                                final int accentColor = fh0.o(this, R.color.colorAccent);
                                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(accentColor);
                                tc bar = this.snackbar;
                                if (bar != null) {
                                    View findViewById = bar.i.findViewById(R.id.snackbar_text);
                                    findViewById.getClass();
                                    TextView snackbarText = (TextView) findViewById;
                                    final int whiteColor = fh0.o(this, R.color.white);
                                    snackbarText.setTextColor(whiteColor);
                                    MobclickAgent.onEvent(this.mContext, "appinfo_view");
                                    ScrollImageView scrollImageView = this.welcomeView;
                                    if (scrollImageView != null) {
                                        // This scrolls 400 px vertically over 5000 ms, starting
                                        // from the current scroll position. invalidate() requests
                                        // a redraw so the view can advance the scroll.
                                        scrollImageView.scroller.startScroll(scrollImageView.getScrollX(), 0, scrollImageView.getScrollY(), 400, 5000);
                                        scrollImageView.invalidate();
                                        SmileRating smileRating = this.smileRating;
                                        if (smileRating != null) {
                                            // The default smile is selected before any listener is
                                            // attached, so this preselection cannot reach
                                            // onSmileSelected.
                                            smileRating.setSelectedSmile(2);
                                            SmileRating ratingForListener = this.smileRating;
                                            if (ratingForListener != null) {
                                                ratingForListener.setOnSmileySelectionListener(new SmileSelectionHandler(2, this));
                                                View logoClickTarget = this.logoView;
                                                if (logoClickTarget != null) {
                                                    logoClickTarget.setOnClickListener(new AppInfoClickHandler(this, 5));
                                                    View logoLongClickTarget = this.logoView;
                                                    if (logoLongClickTarget != null) {
                                                        logoLongClickTarget.setOnLongClickListener(new LongClickHandler(0));
                                                        View twitterLongClickTarget = this.twitterView;
                                                        if (twitterLongClickTarget != null) {
                                                            twitterLongClickTarget.setOnLongClickListener(new ActivityLongClickHandler(0, this));
                                                            TextView agreementText = this.agreementView;
                                                            if (agreementText != null) {
                                                                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, which
                                                                // underlines both the agreement and privacy links.
                                                                agreementText.getPaint().setFlags(8);
                                                                ((TextView) this.findViewById(R.id.tv_privacy)).getPaint().setFlags(8);
                                                                ((TextView) this.findViewById(R.id.tv_weibo)).setVisibility(View.GONE);
                                                                ((TextView) this.findViewById(R.id.tv_wx)).setVisibility(View.GONE);
                                                                // Each setImageResource replaces the previous image,
                                                                // so only ic_home_fp stays shown.
                                                                ImageView imageView = (ImageView) this.findViewById(R.id.iv_res_holder);
                                                                imageView.setImageResource(drawable.umeng_push_notification_default_large_icon);
                                                                imageView.setImageResource(drawable.umeng_push_notification_default_small_icon);
                                                                imageView.setImageResource(drawable.ic_home_nlg);
                                                                imageView.setImageResource(drawable.ic_home_museum);
                                                                imageView.setImageResource(drawable.ic_home_fp);
                                                                return;
                                                            }
                                                            pb0.O("tv_agreement");
                                                            throw null;
                                                        }
                                                        pb0.O("tv_twitter");
                                                        throw null;
                                                    }
                                                    pb0.O("mIvLogo");
                                                    throw null;
                                                }
                                                pb0.O("mIvLogo");
                                                throw null;
                                            }
                                            pb0.O("mSmileRating");
                                            throw null;
                                        }
                                        pb0.O("mSmileRating");
                                        throw null;
                                    }
                                    pb0.O("mWelcome");
                                    throw null;
                                }
                                pb0.O("sb");
                                throw null;
                            }
                            // This point is reached when the walk finds neither a
                            // CoordinatorLayout nor any FrameLayout. The snackbar field stays
                            // null, and any later rating that needs it will throw.
                            p6.o("No suitable parent found from the given view. Please provide a valid view.");
                            return;
                        }
                        pb0.O("mTvVersion");
                        throw null;
                    }
                    pb0.O("tv_about_me");
                    throw null;
                }
                pb0.O("mTvVersion");
                throw null;
            }
            pb0.O("mTvVersion");
            throw null;
        }
        pb0.O("tv_twitter");
        throw null;
    }

    /**
     * Asks for confirmation first. Only the positive button hands the number to
     * DialogActionHandler, while cancel and back do nothing.
     */
    public final void openPhone(View view) {
        view.getClass();
        new AlertDialog.Builder((Context) this).setMessage((CharSequence) "拨打电话？ ").setCancelable(true).setNegativeButton((CharSequence) "取消", null).setPositiveButton((CharSequence) "确定", new DialogActionHandler(this, 7, "13000000000")).show();
    }

    /**
     * The dialog body is inflated from dlg_official_account without a parent, so its root layout
     * params are not applied.
     */
    public final void openWechat(View view) {
        view.getClass();
        new AlertDialog.Builder((Context) this).setMessage((CharSequence) "转发图片到微信中然后扫描即可关注").setCancelable(true).setView(LayoutInflater.from((Context) this).inflate(R.layout.dlg_official_account, (ViewGroup) null)).setNegativeButton((CharSequence) "取消", null).setPositiveButton((CharSequence) "转发", new DialogClickHandler(this, 11)).show();
    }

    public final void openTwitter(View view) {
        view.getClass();
    }

    /**
     * The Weibo profile opens in three steps. First the Weibo app is tried, then any app that
     * handles the sinaweibo scheme, and last the web page through WebLauncher.
     */
    public final void openWeibo(View view) {
        view.getClass();
        Context context = this.mContext;
        context.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("sinaweibo://userinfo?nick=example_user"));
        intent.setPackage("com.sina.weibo");
        if (AppUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
            return;
        }
        // Clearing the package lets any installed handler of the same URI match.
        intent.setPackage((String) null);
        if (AppUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            WebLauncher.launch(context, "http://weibo.com/p/0000000000000000", (String) null, (String) null, (String) null, (String) null, 124);
        }
    }

    public final void showAgreement(View view) {
        view.getClass();
        this.openUserAgreement();
    }

    public final void showPrivacy(View view) {
        view.getClass();
        this.openPrivacy();
    }

    /**
     * Every menu item, including home/up, closes the screen.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        this.finish();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Plays ViewEffects on the logo. It throws if called before onCreate has bound logoView.
     */
    public static void loadLogo(AppInfoActivity activity) {
        ViewEffects effects = ViewEffects.with(activity.mContext);
        ImageView imageView = activity.logoView;
        if (imageView != null) {
            effects.play(imageView);
        } else {
            pb0.O("mIvLogo");
            throw null;
        }
    }

    public static void shareToWechat(AppInfoActivity activity) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        BaseActivity context = activity.mContext;
        companion.get(context).shareApp();
    }

    public static void showCopyright(AppInfoActivity activity) {
        pb0.J(activity.mContext, activity.getString(R.string.copyright));
    }

    public static void openCommentList(AppInfoActivity activity) {
        Activity context = activity.mContext;
        context.startActivity(new Intent(context, XCommentListActivity.class));
    }

    /**
     * Opens feedback with source "appinfo" and rate "0", then logs a "feedback" event. It differs
     * from submitHighRating only in the rate value.
     */
    public static void submitLowRating(AppInfoActivity activity) {
        HashMap map = new HashMap();
        map.put("rate", "0");
        int mode = FeedbackConfig.mode;
        FeedbackHelper.open(activity.mContext, "appinfo", map);
        MobclickAgent.onEvent(activity.mContext, "feedback");
    }

    /**
     * Same as submitLowRating but sends rate "1".
     */
    public static void submitHighRating(AppInfoActivity activity) {
        HashMap map = new HashMap();
        map.put("rate", "1");
        int mode = FeedbackConfig.mode;
        FeedbackHelper.open(activity.mContext, "appinfo", map);
        MobclickAgent.onEvent(activity.mContext, "feedback");
    }

    /**
     * Handles smiles 0 to 4. Every case except 2 needs the message bar built in onCreate and
     * throws if it is missing. Each of those cases sets the message, action and action colour
     * before calling h().
     */
    public static void onSmileSelected(AppInfoActivity activity, int smile) {
        switch (smile) {
            // The lowest rating logs, prompts for feedback with a red action, and also plays
            // effects on the logo, version, about-me and contact views.
            case 0: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "0");
                tc messageBar = activity.snackbar;
                if (messageBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                ((SnackbarContentLayout) messageBar.i.getChildAt(0)).getMessageView()
                        .setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
                u71 actionBar = activity.snackbar;
                if (actionBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                actionBar.g("吐槽", new AppInfoClickHandler(activity, 6));
                tc colorBar = activity.snackbar;
                if (colorBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                int color = fh0.o(activity.mContext, R.color.logo_red);
                ((SnackbarContentLayout) colorBar.i.getChildAt(0)).getActionView().setTextColor(color);
                u71 showBar = activity.snackbar;
                if (showBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                showBar.h();
                ViewEffects logoEffects = ViewEffects.with(activity.mContext);
                ImageView logo = activity.logoView;
                if (logo == null) {
                    pb0.O("mIvLogo");
                    throw null;
                }
                logoEffects.play(logo);
                ViewEffects versionEffects = ViewEffects.with(activity.mContext);
                TextView version = activity.versionView;
                if (version == null) {
                    pb0.O("mTvVersion");
                    throw null;
                }
                versionEffects.play(version);
                ViewEffects aboutMeEffects = ViewEffects.with(activity.mContext);
                TextView aboutMe = activity.aboutMeView;
                if (aboutMe == null) {
                    pb0.O("tv_about_me");
                    throw null;
                }
                aboutMeEffects.play(aboutMe);
                ViewEffects contactMeEffects = ViewEffects.with(activity.mContext);
                TextView contactMe = activity.contactMeView;
                if (contactMe == null) {
                    pb0.O("tv_contact_me");
                    throw null;
                }
                contactMeEffects.play(contactMe);
                return;
            }
            // Same prompt as case 0, with handler code 7 instead of 6, and only the logo gets the
            // effect.
            case 1: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "1");
                tc messageBar = activity.snackbar;
                if (messageBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                ((SnackbarContentLayout) messageBar.i.getChildAt(0)).getMessageView()
                        .setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
                u71 actionBar = activity.snackbar;
                if (actionBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                actionBar.g("吐槽", new AppInfoClickHandler(activity, 7));
                tc colorBar = activity.snackbar;
                if (colorBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                int color = fh0.o(activity.mContext, R.color.logo_red);
                ((SnackbarContentLayout) colorBar.i.getChildAt(0)).getActionView().setTextColor(color);
                u71 showBar = activity.snackbar;
                if (showBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                showBar.h();
                ViewEffects logoEffects = ViewEffects.with(activity.mContext);
                ImageView logo = activity.logoView;
                if (logo == null) {
                    pb0.O("mIvLogo");
                    throw null;
                }
                logoEffects.play(logo);
                return;
            }
            case 2: {
                // The middle rating does not use the message bar. It passes a thank-you text to
                // pb0.J and logs the event.
                pb0.J(activity.mContext, "感谢您，我们会继续加油！");
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "2");
                return;
            }
            case 3: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "3");
                tc messageBar = activity.snackbar;
                if (messageBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                // The message is the fixed text joined around the app_name string. The action uses
                // handler code 1.
                String message = TextJoiner.join("感谢您的认可，请打开应用市场给",
                        activity.getString(R.string.app_name),
                        "五星好评，衷心感谢您！");
                ((SnackbarContentLayout) messageBar.i.getChildAt(0)).getMessageView().setText(message);
                u71 actionBar = activity.snackbar;
                if (actionBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                actionBar.g("欣然前往", new AppInfoClickHandler(activity, 1));
                tc colorBar = activity.snackbar;
                if (colorBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                int color = fh0.o(activity.mContext, R.color.colorAccent);
                ((SnackbarContentLayout) colorBar.i.getChildAt(0)).getActionView().setTextColor(color);
                u71 showBar = activity.snackbar;
                if (showBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                showBar.h();
                return;
            }
            case 4: {
                MobclickAgent.onEvent(activity.mContext, "smile_rating", "4");
                tc messageBar = activity.snackbar;
                if (messageBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                // The message embeds app_name and opera_name. The action uses handler code 2.
                String message = "感谢您的认可，请将"
                        + activity.getString(R.string.app_name) + "推荐给您喜欢"
                        + activity.getString(R.string.opera_name) + "的朋友们！";
                ((SnackbarContentLayout) messageBar.i.getChildAt(0)).getMessageView().setText(message);
                u71 actionBar = activity.snackbar;
                if (actionBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                actionBar.g("微信分享", new AppInfoClickHandler(activity, 2));
                tc colorBar = activity.snackbar;
                if (colorBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                int color = fh0.o(activity.mContext, R.color.colorAccent);
                ((SnackbarContentLayout) colorBar.i.getChildAt(0)).getActionView().setTextColor(color);
                u71 showBar = activity.snackbar;
                if (showBar == null) {
                    pb0.O("sb");
                    throw null;
                }
                showBar.h();
                return;
            }
            // Values outside 0 to 4 are ignored and not logged.
            default:
                return;
        }
    }

    /**
     * Returns the rotation built in onCreate. It throws if called before that assignment.
     */
    public final Animation getAnimation() {
        RotateAnimation rotateAnimation = this.rotateAnimation;
        if (rotateAnimation != null) {
            return rotateAnimation;
        }
        pb0.O("animation");
        throw null;
    }
}
