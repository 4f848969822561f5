/*
 * Builds PicViewerActivity intents that carry a urls list extra, either one URL with a title or a
 * list with a starting index, and starts both through one shared helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.PicViewerActivity;

import java.util.ArrayList;

/**
 * Opens pictures given by their URLs in the picture viewer.
 */
public final class PicViewerLauncher {

    private PicViewerLauncher() {
    }

    public static void open(Context context, String url, String title) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        Intent intent = new Intent(context, PicViewerActivity.class);
        // Even a single picture is sent as a one-item list, so both starters put the same
        // list-typed urls extra.
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("title", title);
        start(context, intent);
    }

    public static void showPreview(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, PicViewerActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as an Application
        // or a Service, starts an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
