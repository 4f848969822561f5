package unnamed;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telnovan.huangmei.framework.WebActivity;

/**
 * The web page's views as its WebView clients use them, and the pending file-chooser answer.
 */
public final class WebViewHolder {
    public final WebActivity activity;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final View errorView;
    public ValueCallback<Uri[]> fileChooserCallback;

    public WebViewHolder(WebActivity activity, WebView webView, ProgressBar progressBar, View errorView) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorView = errorView;
    }
}
