package unnamed;

import android.content.Context;
import android.content.Intent;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The opera search of the search bar, moved here from Kotlin_Utils.
 */
public final class OperaSearch {

    private OperaSearch() {
    }

    /**
     * A keyword that matches the local list opens the search screen, with the app's opera name
     * removed from the keyword. Otherwise, the first OperaApps key contained in the keyword opens
     * the URL and reports an event. HashMap order decides which key is tried first.
     */
    public static void searchOpera(Context context, String keyword) {
        String operaName = context.getString(R.string.opera_name);
        List localOperas = CollectionsKt.mutableListOf("豫剧");

        if (operaName.equals("豫剧")) {
            localOperas.add("曲剧");
            localOperas.add("越调");
            localOperas.add("河南坠子");
        } else if (operaName.equals("秦腔")) {
            localOperas.add("眉户");
            localOperas.add("碗碗腔");
        }

        boolean isLocalOpera = false;
        for (int i = 0; i < localOperas.size(); i++) {
            if (StringsKt.contains(keyword, (String) localOperas.get(i), false)) {
                isLocalOpera = true;
                break;
            }
        }

        Map.Entry matchedEntry = null;
        if (!isLocalOpera) {
            HashMap map = OperaApps.apps;
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (StringsKt.contains(keyword, (CharSequence) entry.getKey(), false)) {
                    matchedEntry = entry;
                    break;
                }
            }
        }

        if (matchedEntry != null) {
            AppUtils2.openUrl(context, (String) matchedEntry.getValue());
            MobclickAgent.onEvent(context, "免费下载" + keyword + "专属应用欣赏" + keyword);
        } else {
            Intent intent = new Intent(context, SearchResActivity.class);

            intent.putExtra("keyword", StringsKt.replace(keyword, operaName, "", false));
            context.startActivity(intent);
        }
    }
}
