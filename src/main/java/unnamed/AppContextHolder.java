/*
 * Wraps the app's shared preferences and a set of app-wide helpers behind static methods. init
 * must run first: it keeps the application context and opens the preferences file named after the
 * package, which every preference accessor reads through prefs. applyOnlineConfig writes a
 * key-value config into those preferences with a load time, and refreshConfig uses that time to
 * relaunch loading from the home screen. getPreference, canUseFuzzyQuery and the switch getters
 * read stored values back, while the other methods open screens, store favourites with Paper,
 * localize opera fields and wrap EasyPermissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.mvvm.hmnews.HmNews;
import com.telnovan.huangmei.mvvm.image.LivePicDetailActivity;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.utils.BizUtilKt;

import io.paperdb.Paper;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.Opera;


import java.util.List;

/**
 * The app's preferences, which also hold the online config that HomeConfigLoader applies.
 */
public final class AppContextHolder {
    public static Context appContext;
    /**
     * This is null until init runs, and each get and put method dereferences it.
     */
    public static SharedPreferences prefs;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        // Keeping the application context avoids holding on to whichever activity or service
        // called init.
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys give null here, 0 from getInt and false from getBoolean.
     */
    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes before the key, unlike putString and putBoolean.
     */
    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * VIP is the signed-in user's paid state, as the server keeps it.
     */
    public static boolean isVip(Context context) {
        User user = BmobUser.getCurrentUser(User.class);
        // No signed-in user counts as not VIP; the context argument is not read.
        return user != null && user.isVip;
    }

    public static boolean isGenreEnabled() {
        return prefs.getBoolean("genre_enabled", false);
    }

    /**
     * Stores the online config in the preferences, typed as its values read: true/false, whole
     * numbers, or text.
     */
    public static void applyOnlineConfig(Map<String, String> config, HomeActivity activity) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            String value = entry.getValue();
            // Only the exact lower-case words become booleans, so "True" falls through and is
            // stored as text. A null value would reach matches and throw, so every value must be
            // non-null.
            if ("true".equals(value) || "false".equals(value)) {
                editor.putBoolean(entry.getKey(), Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                editor.putInt(entry.getKey(), Integer.parseInt(value));
            } else {
                editor.putString(entry.getKey(), value);
            }
        }
        // The stamp is written with the entries so refreshConfig can tell how old the stored
        // config is.
        editor.putLong("config_loaded_at", System.currentTimeMillis());
        // All entries and the stamp go through one editor, so they are committed together.
        editor.apply();
    }

    /**
     * Loads the online config again on the home page once the stored one is older than ten minutes.
     */
    public static void refreshConfig(Context context) {
        // 10 * 60 * 1000 is 600000 ms. With no stamp yet the stored time is 0, so the first call
        // from a HomeActivity always relaunches loading.
        if (context instanceof HomeActivity
                && System.currentTimeMillis() - prefs.getLong("config_loaded_at", 0L) > 10 * 60 * 1000L) {
            HomeActivity activity = (HomeActivity) context;
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new RefreshConfigTask(activity, null));
        }
    }

    public static void startVideo(Context context, HmVideo video, View view) {
        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("video", video));
    }

    /**
     * Keeps a news item among the favourites (Paper "fav_fav_info") unless its address is there already.
     */
    public static void addFavorite(Activity activity, BmobObject object) {
        WebInfo info = new WebInfo();
        if (object instanceof HmNews) {
            HmNews news = (HmNews) object;
            info.id = news.getObjectId();
            info.title = news.getTitle();
            info.image = news.getImage();
            // The web address is preferred; the plain url is used when the web address is null or
            // empty.
            info.url = news.getWebUrl() == null || news.getWebUrl().isEmpty() ? news.getUrl() : news.getWebUrl();
        }
        // Paper returns the fresh empty list when nothing was stored yet.
        ArrayList<WebInfo> favorites = Paper.book().read("fav_fav_info", new ArrayList<>());
        for (WebInfo saved : favorites) {
            // Duplicates are matched by url only. An entry whose url is null never matches and is
            // always added, which is the case for objects that are not HmNews.
            if (info.url != null && info.url.equals(saved.url)) {
                ToastUtils.showToast(activity, "已收藏");
                return;
            }
        }
        // Newest favourites go first.
        favorites.add(0, info);
        Paper.book().write("fav_fav_info", favorites);
        ToastUtils.showToast(activity, "收藏成功");
    }

    /**
     * A preference as text: "" when it is not set, whatever type the online config stored it as.
     */
    public static String getPreference(String key) {
        // getAll returns every stored type, so an int 5 from the online config comes back as "5"
        // and a boolean false as "false".
        Object value = prefs.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Fuzzy (contains) Bmob queries are on unless the online config turns "fuzzy_query" off.
     */
    public static boolean canUseFuzzyQuery() {
        // A missing key yields "", which is not "false", so the feature stays on by default.
        return !"false".equals(getPreference("fuzzy_query"));
    }

    public static void convertOpera(Opera opera) {
        // Fields are replaced in place on the given object.
        opera.title = localized(opera.title);
        opera.artist = localized(opera.artist);
        opera.playName = localized(opera.playName);
        opera.excerpt = localized(opera.excerpt);
        opera.genre = localized(opera.genre);
    }

    private static String localized(String text) {
        // Null stays null rather than going through AppUtils.localize.
        return text == null ? null : AppUtils.localize(text);
    }

    /**
     * Opens one picture on its own page.
     */
    public static void openDetail(Context context, HmPic pic) {
        context.startActivity(new Intent(context, LivePicDetailActivity.class).putExtra("pic", pic));
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    /**
     * The online config can hide the QQ share ("hide_qq_share").
     */
    public static boolean isQqShareHidden(Context context) {
        // Unset keys read as false, so the share shows unless the config sets the flag; the
        // context argument is not read.
        return getBoolean("hide_qq_share");
    }

    public static boolean isSwitchOn(String key) {
        return getBoolean(key);
    }

    public static ArrayList<BmobObject> asBmobObjArr(List<?> list) {
        ArrayList<BmobObject> objects = new ArrayList<>();
        for (Object item : list) {
            // instanceof also drops null items, and the kept items stay in their original order.
            if (item instanceof BmobObject) {
                objects.add((BmobObject) item);
            }
        }
        return objects;
    }

    /** The edit / soft-delete dialog of a long-pressed search result. */
    public static void showItemActions(Activity activity, BmobObject item) {
        // A null item opens nothing.
        if (item != null) {
            BizUtilKt.showDeleteBmobObjectDialog(activity, item);
        }
    }
}
