/*
 * Gathers static helpers for an app: pulling one value out of fetched page text with regexes,
 * routing search keywords, ad targets and links to screens or a web view, checking a date window's
 * status, and small list and string transforms. openAd hands its target to openUrl, and
 * cleanSearchKeyword relies on removeSymbols. The class holds no fields; preferences, route sets
 * and app tables live in other holders that these methods read or write. Navigation methods start
 * activities directly from the given Context, and openUrl and handleText report failures with a
 * toast instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity;
import com.telnovan.huangmei.mvvm.genre.GenreActivity;
import com.telnovan.huangmei.mvvm.genre.GenreListActivity;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.show.ShowForecastActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;
import com.telnovan.huangmei.wxapi.MinaUtilKt;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class AppUtils2 {

    // Picks the pattern by index and returns its first group, or "" when nothing matches.
    public static String matchGroup(int type, String html) {
        // Every pattern is compiled on each call, and type picks one of them; an index outside
        // 0–23 falls back to the og:title matcher set below. Each (.*) is greedy and DOTALL is not
        // set, so a capture spans only one line and stretches to the last closing delimiter on
        // that line.
        Pattern ogTitle = Pattern.compile("<meta property=\"og:title\" content=\"(.*)\" />");
        Pattern ogDescription = Pattern.compile("<meta property=\"og:description\" content=\"(.*)\" />");
        Pattern ogImage = Pattern.compile("<meta property=\"og:image\" content=\"(.*)\" />");
        Pattern nickname = Pattern.compile("var nickname = \"(.*)\"");
        Pattern ct = Pattern.compile("var ct = \"(.*)\"");
        Pattern title = Pattern.compile("<title>(.*)</title>");
        Pattern coverImg = Pattern.compile("coverImg: '(.*)'");
        Pattern source = Pattern.compile("source: '(.*)',");
        Pattern coverDiv = Pattern.compile("<div class=\"cover\" style=\"background-image:url\\((.*)\\);\">");
        Pattern controlsSrc = Pattern.compile("controls src='(.*)?ssig=");
        Pattern metaDescription = Pattern.compile("<meta name=\"description\" content=\"(.*)\">");
        Pattern imgSrc = Pattern.compile("<img class=\"img\" src=\"(.*)\" alt=\"");
        Pattern srcUrl = Pattern.compile("srcUrl=\"(.*)\",vdoUrl");
        Pattern videoTitle = Pattern.compile("<h1 class=\"video-tt\">(.*)</h1>");
        Pattern playsinlineSrc = Pattern.compile("&src=(.*) playsinline=");
        Pattern playUrl = Pattern.compile("\"playurl\":\"(.*)\\?playlist=");
        Pattern.compile("\"playurl\":\"(.*)\\?auth_key=");
        Pattern title2 = Pattern.compile("<title>(.*)</title>");
        Pattern poster = Pattern.compile("poster=\"(.*)\"");
        Pattern sourceSrc = Pattern.compile("<source src=\"(.*)\" type=");
        Pattern title3 = Pattern.compile("<title>(.*)</title>");
        Pattern cover = Pattern.compile("cover: \"(.*)\"");
        Pattern playAddr = Pattern.compile("playAddr: \"(.*)\",");
        Pattern desc = Pattern.compile("<p class=\"desc\">(.*)</p>  </div>");
        Pattern name = Pattern.compile("<p class=\"name nowrap\">(.*)</p></div></div>");
        // Preset so that an unknown type still has a matcher; case 0 assigns the same pattern
        // again.
        Matcher matcher = ogTitle.matcher(html);
        switch (type) {
            case 0:
                matcher = ogTitle.matcher(html);
                break;
            case 1:
                matcher = ogImage.matcher(html);
                break;
            case 2:
                matcher = nickname.matcher(html);
                break;
            case 3:
                matcher = ct.matcher(html);
                break;
            case 4:
                matcher = coverDiv.matcher(html);
                break;
            case 5:
                matcher = controlsSrc.matcher(html);
                break;
            case 6:
                matcher = metaDescription.matcher(html);
                break;
            case 7:
                matcher = imgSrc.matcher(html);
                break;
            case 8:
                matcher = srcUrl.matcher(html);
                break;
            case 9:
                matcher = videoTitle.matcher(html);
                break;
            case 10:
                matcher = playsinlineSrc.matcher(html);
                break;
            case 11:
                // Rewriting auth_key= to playlist= lets one pattern cover both query forms:
                // "playurl":"a.mp4?auth_key=k becomes ?playlist=k, and group 1 is a.mp4.
                matcher = playUrl.matcher(html.replace("auth_key=", "playlist="));
                break;
            case 12:
                matcher = title2.matcher(html);
                break;
            case 13:
                matcher = poster.matcher(html);
                break;
            case 14:
                matcher = sourceSrc.matcher(html);
                break;
            case 15:
                matcher = title3.matcher(html);
                break;
            case 16:
                matcher = cover.matcher(html);
                break;
            case 17:
                matcher = playAddr.matcher(html);
                break;
            case 18:
                matcher = desc.matcher(html);
                break;
            case 19:
                matcher = name.matcher(html);
                break;
            case 20:
                matcher = title.matcher(html);
                break;
            case 21:
                matcher = coverImg.matcher(html);
                break;
            case 22:
                matcher = source.matcher(html);
                break;
            case 23:
                matcher = ogDescription.matcher(html);
                break;
            default:
                break;
        }
        // Only the first match is used. The whole match is printed to standard output for tracing,
        // and a missing group 1 yields "" just as no match does.
        if (matcher.find()) {
            String whole = matcher.group(0);
            System.out.println((Object) whole);
            if (matcher.groupCount() > 0) {
                String group = matcher.group(1);
                if (group != null) {
                    return group;
                }
            }
            return "";
        }
        System.out.println((Object) "NOT FIND MATCHER");
        return "";
    }

    /**
     * Asks every enabled provider for its cached fix and keeps the one from the last provider in
     * list order that has any, not the newest by time. Returns null when no provider has a fix or
     * none is enabled.
     */
    public static Location findLastKnownLocation(final LocationManager locationManager) {
        Location location = null;
        Iterable<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null)
                location = lastKnownLocation;
        }
        return location;
    }

    /**
     * Runs only while the stored content_language is even, including the default 0; a device
     * locale of zh_TW or zh_HK then stores 2. Because 2 is also even, later calls pass the guard
     * again and rewrite the same value. Other locales leave the preference as it is.
     */
    public static void checkContentLanguage(BaseApplication application) {
        if (AppContextHolder.prefs.getInt("content_language", 0) % 2 == 0) {
            Configuration config = application.getApplicationContext().getResources().getConfiguration();
            Locale locale;
            // Configuration.getLocales exists from API 24; older systems only have the deprecated
            // single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }
            String lang = locale.getLanguage() + "_" + locale.getCountry();
            if (lang.equals("zh_TW") || lang.equals("zh_HK")) {
                AppContextHolder.putInt(2, "content_language");
            }
        }
    }

    /**
     * Returns a new list on each call, in a fixed display order. The genre entry is inserted
     * fourth only when genre support is enabled, giving 8 or 9 items. Each item pairs a key, an
     * icon, a label and a route path.
     */
    public static ArrayList<CategoryItem> buildHomeMenus() {
        final ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
        categories.add(new CategoryItem("artist", R$drawable.ic_home_artist, "角儿", "/artist/list"));
        categories.add(new CategoryItem("opera", R$drawable.ic_home_opera, "唱段", "/opera/operaCollections"));
        categories.add(new CategoryItem("mscore", R$drawable.ic_home_ms, "曲谱", "/mscore/list"));
        if (AppContextHolder.isGenreEnabled()) {
            categories.add(new CategoryItem("genre", R$drawable.ic_home_genre, "流派", "/genre/list"));
        }
        categories.add(new CategoryItem("acc", R$drawable.ic_home_acc, "伴奏", "/acc/accList"));
        categories.add(new CategoryItem("show", R$drawable.ic_home_show, "演出", "/show/showList"));
        categories.add(new CategoryItem("board", R$drawable.ic_home_board, "专题", "/board/boardList"));
        categories.add(new CategoryItem("pic", R$drawable.ic_home_pic, "图片", "/image/tinder"));
        categories.add(new CategoryItem("focus", R$drawable.ic_home_news, "精选", "/focus/list"));
        return categories;
    }

    /**
     * Text that already contains any of the nine listed terms is returned unchanged. Otherwise the
     * keyword is prefixed and symbols are stripped, e.g. keyword "K" and text "《A》 B" give "KAB".
     */
    public static String cleanSearchKeyword(String text, String keyword) {
        return (text.contains("黄梅戏") || text.contains("越剧") || text.contains("京剧") || text.contains("豫剧") || text.contains("秦腔") || text.contains("昆曲") || text.contains("花鼓戏") || text.contains("曲剧") || text.contains("评剧")) ? text : removeSymbols(keyword.concat(text));
    }

    // 2: ends before the end of today, 1: running now, 0: otherwise.
    public static int getDateStatus(String startDate, String endDate) {
        // Each bound is either empty for open-ended, a string with '-' parsed by the shared date
        // format, or epoch milliseconds; a number that fails to parse leaves the bound at 0.
        // Example: with both empty, start is Long.MIN_VALUE and end is Long.MAX_VALUE, so the
        // window has started, the end is not before today's end, and the result is 1.
        try {
            long start = 0;
            if (startDate.length() == 0) {
                start = Long.MIN_VALUE;
            } else if (startDate.contains("-")) {
                Date date = DateFormats.dateFormat.parse(startDate);
                if (date != null) start = date.getTime();
            } else {
                try {
                    start = Long.parseLong(startDate);
                } catch (final Exception e) {
                }
            }
            long end = 0;
            if (endDate.length() == 0) {
                end = Long.MAX_VALUE;
            } else if (endDate.contains("-")) {
                Date date2 = DateFormats.dateFormat.parse(endDate);
                if (date2 != null) end = date2.getTime();
            } else {
                try {
                    end = Long.parseLong(endDate);
                } catch (final Exception e2) {
                }
            }
            // Both nonzero results need the start to have passed; a future start gives 0 even when
            // the end is already past.
            if (start <= System.currentTimeMillis()) {
                // Fields 11–14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
                // builds 23:59:59.999 of the current local day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, 23);
                calendar.set(12, 59);
                calendar.set(13, 59);
                calendar.set(14, 999);
                if (end < calendar.getTimeInMillis()) {
                    return 2;
                }
                long now = System.currentTimeMillis();
                // Adding 1 requires the start to be strictly earlier than now; with start at
                // Long.MIN_VALUE the sum stays in range.
                if (start + 1L <= now && now < end) {
                    return 1;
                }
            }
            return 0;
        } catch (Throwable thrown) {
            // The date parser throws a checked exception; pass it on unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Translates the text first, infers a type only when none is set, and then dispatches on the
     * type to a screen, a dialog or a search, writing both results back into keyword. Later
     * inference rules override earlier ones: text containing 流派 becomes allGenre, and text
     * containing any key of OperaApps.apps becomes opera whatever matched before. A blank type
     * that no rule changes stays blank and reaches the default search branch.
     */
    public static void openKeyword(Context context, SearchKeyword keyword) {
        keyword.text = AppUtils.translateOrKeep(keyword.text);
        if ((keyword.type == null || StringsKt.isBlank(keyword.type))) {
            if (StringsKt.endsWith(keyword.text.toString(), "派", false)) {
                keyword.type = "genre";
            } else if (StringsKt.endsWith(keyword.text.toString(), "剧团", false) || StringsKt.endsWith(keyword.text.toString(), "剧院", false)) {
                keyword.type = "org";
            } else if (keyword.text.contains("变脸")) {
                keyword.type = "face";
            } else if (keyword.text.contains("地图")) {
                keyword.type = "map";
            } else if (keyword.text.contains("演出")) {
                keyword.type = "show";
            }
            if (keyword.text.contains("流派")) {
                keyword.type = "allGenre";
            }
            HashMap<String, String> hashMap = OperaApps.apps;
            for (final Map.Entry<String, String> entry : hashMap.entrySet()) {
                if (keyword.text.contains(entry.getKey())) {
                    keyword.type = "opera";
                }
            }
        }
        final String type = keyword.type;
        // A switch on a null String throws NullPointerException, so the null type has to be routed
        // to the search before the switch.
        if (type == null) {
            OperaSearch.searchOpera(context, keyword.text);
            return;
        }
        switch (type) {
            case "genre": {
                Intent intent = new Intent(context, GenreActivity.class);
                // No Genre object is sent; only the name extra carries the keyword.
                intent.putExtra("Genre", (Serializable) null);
                intent.putExtra("name", AppUtils.translateOrKeep(keyword.text));
                ActivityLauncher.startWithTransition(context, intent, null);
                break;
            }
            case "artist": {
                ArtistActivity.start(context, null, keyword.text, null);
                break;
            }
            case "org": {
                PageLauncher.startOrganization(context, null, keyword.text, null, null, 26);
                break;
            }
            case "map": {
                MinaUtilKt.openMiniProgram(context, 0, null, "/pages/organization/map/orgmap");
                break;
            }
            case "drama": {
                PageLauncher.startDramaDetail(context, keyword.text, null, null, 12);
                break;
            }
            case "show": {
                context.startActivity(new Intent(context, ShowForecastActivity.class));
                break;
            }
            case "face": {
                context.startActivity(new Intent(context, FaceOffActivity.class));
                break;
            }
            // Picks the first app entry whose key occurs in the text. HashMap order is
            // unspecified, so when several keys match, which one wins is not fixed. The dialog
            // cannot be dismissed with back or an outside tap, and its message shows the key and
            // the text with that key removed.
            case "opera": {
                HashMap<String, String> hashMap2 = OperaApps.apps;
                Pair<String, String> valuePair = null;
                for (final Map.Entry<String, String> entry2 : hashMap2.entrySet()) {
                    Pair<String, String> valuePair2;
                    if (keyword.text.contains(entry2.getKey())) {
                        valuePair2 = new Pair<String, String>(entry2.getKey(), entry2.getValue());
                    } else {
                        valuePair2 = null;
                    }
                    if (valuePair2 != null) {
                        valuePair = valuePair2;
                        break;
                    }
                }
                if (valuePair == null) {
                    valuePair = null;
                }
                new AlertDialog.Builder(context).setCancelable(false).setPositiveButton("查看", new DialogClickListener2(valuePair, 1, context)).setNegativeButton("取消", new DialogActionListener(11)).setTitle("").setMessage("点击查看" + ((valuePair == null) ? null : valuePair.getFirst()) + "专属应用欣赏" + keyword.text.replace(String.valueOf((valuePair == null) ? null : valuePair.getFirst()), "")).show();
                break;
            }
            case "artistList": {
                context.startActivity(new Intent(context, ArtistListActivity.class));
                break;
            }
            case "operaList": {
                context.startActivity(new Intent(context, OperasActivity.class));
                break;
            }
            case "nlgList": {
                NlgListActivity.openTextPageActivity(context, "");
                break;
            }
            case "allGenre": {
                context.startActivity(new Intent(context, GenreListActivity.class));
                break;
            }
            default: {
                OperaSearch.searchOpera(context, keyword.text);
                break;
            }
        }
    }

    /**
     * Forwards the event and its parameters to the analytics SDK, with the activity as context.
     */
    public static void logEvent(final KBaseActivity activity, final String event, final HashMap<String, String> params) {
        MobclickAgent.onEvent(activity, event, params);
    }

    /**
     * Calls openMiniProgram with code 1 and no path, then records a plain "feedback" event.
     */
    public static void openFeedback(final KBaseActivity activity, final String from, final HashMap<String, String> params) {
        MinaUtilKt.openMiniProgram(activity, 1, null, null);
        MobclickAgent.onEvent(activity, "feedback");
    }

    /**
     * An empty target does nothing and records no event. A target of only spaces passes this
     * check; openUrl then ignores it, but the open_ad event is still sent.
     */
    public static void openAd(HmAd hmAd, Context context) {
        if (hmAd.getTargetUrl().length() == 0) {
            return;
        }
        // A relative target is rewritten to the in-app route scheme on the ad object itself, so
        // the stored target keeps the prefix and later calls no longer see a leading slash.
        if (StringsKt.startsWith(hmAd.getTargetUrl(), "/", false)) {
            hmAd.setTargetUrl("arouter://app.example" + hmAd.getTargetUrl());
        }
        openUrl(context, hmAd.getTargetUrl());
        String extra = hmAd.getRemark();
        // The event label falls back to "Default" when the ad has no remark.
        if ((extra == null || StringsKt.isBlank(extra))) {
            extra = "Default";
        }
        MobclickAgent.onEvent(context, "open_ad", extra);
    }

    public static void openUrl(Context context, String url) {
        if ((url == null || StringsKt.isBlank(url))) {
            return;
        }
        if (StringsKt.startsWith(url, "http", false)) {
            WebActivity.open(context, url);
            return;
        }
        String str = url;
        if (StringsKt.startsWith(url, "/", false)) {
            str = "arouter://app.example" + url;
        }
        String path;
        try {
            // java.net.URI rejects malformed input that Uri.parse accepts, so a bad link stops
            // here with a toast before any intent is built.
            path = new URI(str).getPath();
        } catch (final URISyntaxException e) {
            ToastUtils.showToast(context, "跳转失败，请稍后重试");
            return;
        }
        if (RouteRegistry.supportedPaths.contains(path)) {
            try {
                // The link's query parameters reach the page as its extras.
                Uri uri = Uri.parse(str);
                // Every extra is a String, and a name repeated in the query contributes only its
                // first value.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
                context.startActivity(intent);
            } catch (final Exception e) {
                // No activity can handle the link.
            }
            return;
        }
        // Reached for parsable paths outside the supported set; the update check runs only when
        // context is an Activity.
        ToastUtils.showToast(context, "当前版本不支持，请更新到最新版");
        if (context instanceof Activity) {
            AppUtils.checkForUpdate((Activity) context, false);
        }
    }

    /**
     * Treats the text as a URI and lets the system pick a handler. NEW_TASK is needed when context
     * is not an Activity. Only ActivityNotFoundException is caught, so other launch failures
     * propagate.
     */
    public static void handleText(Context context, String text) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "未找到可以打开的应用");
        }
    }

    /**
     * Uses the first 《 and the first 》: "a《X》b" gives "X", "》x《" gives "" and "《》" gives "".
     */
    public static String extractBookTitle(String text) {
        if (text.contains("《") && text.contains("》")) {
            if (text.indexOf('《') < text.indexOf('》')) {
                return text.substring(text.indexOf('《') + 1, text.indexOf('》'));
            }
            return "";
        }
        return "";
    }

    /**
     * Comparison is case-insensitive through default-locale uppercasing, and input order is kept.
     * An ad with a null location is compared as "", so it matches only an empty location.
     */
    public static ArrayList<HmAd> filterAdsByLocation(String location, final List<HmAd> ads) {
        final ArrayList<HmAd> ret = new ArrayList<HmAd>();
        for (final HmAd ad : ads) {
            final String adLocation = ad.getLocation() == null ? "" : ad.getLocation().toUpperCase(Locale.getDefault());
            final String target = location.toUpperCase(Locale.getDefault());
            if (adLocation.equals(target)) {
                ret.add(ad);
            }
        }
        return ret;
    }

    /**
     * Reads the asset text and has Gson build a list whose element type comes from
     * ObjectListTypeToken; the top-level JSON is expected to be an array.
     */
    public static ArrayList loadCtvvList(KBaseActivity activity) {
        final String txt = ContextHelper.readAssetText(activity, "ctvv.json");
        final Object fromJson = new Gson().fromJson(txt, new ObjectListTypeToken().getType());
        return (ArrayList) fromJson;
    }

    /**
     * Tries the six URLs from getPlayUrl64 down to getDownloadUrl and returns the first that is
     * neither null nor blank. Example: a blank 64 URL and a set 32 URL give the 32 one; if all six
     * are missing or blank, the result is "".
     */
    public static String pickPlayableUrl(Track track) {
        Object obj = null;
        for (final String item : Arrays.asList(new String[]{track.getPlayUrl64(), track.getPlayUrl32(), track.getPlayUrl64M4a(), track.getPlayUrl24M4a(), track.getPlayUrlAmr(), track.getDownloadUrl()})) {
            if (!(item == null || (item == null || StringsKt.isBlank(item)))) {
                obj = item;
                break;
            }
        }
        if (obj != null) return (String) obj;
        return "";
    }

    /**
     * Removes 《, 》, ASCII spaces, ASCII and full-width commas, and ASCII parentheses, so "《A》
     * (B)，C" becomes "ABC". Full-width parentheses and other whitespace stay.
     */
    public static String removeSymbols(String s) {
        return s.replace("《", "").replace("》", "").replace(" ", "").replace(",", "").replace("，", "").replace("(", "").replace(")", "");
    }

    /**
     * Output follows the order of ids, not of operas. Ids with no matching opera are skipped, and
     * a repeated id repeats its opera. When two operas share an id, putIfAbsent keeps the first.
     * Example: operas with ids 1 and 2 and ids {"2","3","1"} give [opera 2, opera 1]. Null or
     * empty operas yields a fresh empty list.
     */
    public static ArrayList<Opera> sortOperasByIds(ArrayList<Opera> operas, final String[] ids) {
        if (operas == null || operas.isEmpty()) {
            return new ArrayList<Opera>();
        }
        final HashMap<String, Opera> map = new HashMap<String, Opera>(operas.size());
        for (final Opera it : operas) {
            map.putIfAbsent(it.getObjectId(), it);
        }
        final ArrayList<Opera> targetOperas = new ArrayList<Opera>(ids.length);
        for (final String id : ids) {
            final Opera element = map.get(id);
            if (element != null) {
                targetOperas.add(element);
            }
        }
        return targetOperas;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown unchanged, checked
     * or not. The RuntimeException return type only lets callers write throw, which satisfies the
     * compiler's flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
