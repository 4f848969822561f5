/*
 * Serves a WebActivity in two ways. As toolbar menu listener, each known item id runs its action
 * and returns true, while unknown ids return false for default handling. As window-insets
 * listener, it sets a view's bottom padding to the system window's bottom inset. Favourites are
 * kept as one list stored with Paper under a single key.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.WebActivity;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * The web page's toolbar menu (refresh, favourite, copy link, open in the browser) and the bottom
 * bar's padding above the navigation bar.
 */
public final class WebActivityListener implements Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener {
    public final WebActivity activity;

    public WebActivityListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // Reload goes through the fileChooser holder's webView; with no holder nothing
            // reloads, but the item still counts as handled.
            if (activity.fileChooser != null) {
                activity.fileChooser.webView.reload();
            }
            return true;
        } else if (id == R.id.action_fav) {
            addFavorite();
            return true;
        } else if (id == R.id.action_copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", activity.url));
            ToastUtils.showToast(activity, activity.getString(R.string.web_link_copied));
            return true;
        } else if (id == R.id.action_browser) {
            openInBrowser(activity, activity.url);
            return true;
        }
        return false;
    }

    private void addFavorite() {
        WebInfo info = activity.webInfo;
        // Nothing is saved without a page url, because the url is what the duplicate check
        // compares.
        if (info == null || info.url == null) {
            return;
        }
        // A missing key reads as an empty list; a saved entry with an equal url stops the save
        // with a toast, and new entries go to index 0 so the newest favourite comes first.
        ArrayList<WebInfo> favInfos = Paper.book().read("fav_fav_info", new ArrayList<>());
        for (WebInfo saved : favInfos) {
            if (info.url.equals(saved.url)) {
                ToastUtils.showToast(activity, activity.getString(R.string.web_fav_exists));
                return;
            }
        }
        favInfos.add(0, info);
        Paper.book().write("fav_fav_info", favInfos);
        ToastUtils.showToast(activity, activity.getString(R.string.web_fav_added));
    }

    public static void openInBrowser(Context context, String url) {
        if (url == null) {
            return;
        }
        // startActivity throws ActivityNotFoundException, a RuntimeException, when no app handles
        // the url, and that case becomes a toast.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            ToastUtils.showToast(context, context.getString(R.string.web_no_browser));
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The bottom padding is replaced rather than added to, so repeated inset dispatches do not
        // stack, and the insets are returned unchanged.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
