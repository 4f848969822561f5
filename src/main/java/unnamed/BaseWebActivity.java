/*
 * Reads the page extras in onCreate into fields and a WebInfo record. A subclass then calls
 * setupWebView after its layout is set, because that method looks up the toolbar, web view,
 * progress bar and error view by id. setupWebView takes an activity that must be a WebActivity. It
 * wraps the views in a WebViewHolder that both web clients share. The back key steps back through
 * the web view's history before it closes the screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;

/**
 * The web page screen's base: reads the page extras (url, title, image, desc, objectId) and sets up
 * the WebView with the article client and the page's chrome client.
 */
public abstract class BaseWebActivity extends KBaseActivity {
    public String url;
    public String shareTitle;
    public String content;
    public String imageUrl;
    public String link = "";
    public String pageTitle;
    public Toolbar toolbar;
    public WebInfo webInfo;
    public WebViewHolder fileChooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        pageTitle = intent.getStringExtra("title");
        // Missing extras become "" here, but url and pageTitle stay null when absent.
        imageUrl = valueOrEmpty(intent.getStringExtra("image"));
        content = valueOrEmpty(intent.getStringExtra("desc"));
        link = valueOrEmpty(intent.getStringExtra("objectId"));
        // With no title the app name is used, and content then falls back to it as well. With
        // neither title nor desc both become the app name.
        shareTitle = TextUtils.isEmpty(pageTitle) ? getString(R.string.app_name) : pageTitle;
        if (TextUtils.isEmpty(content)) {
            content = shareTitle;
        }
        webInfo = new WebInfo();
        // The objectId extra, or "" when absent, becomes the WebInfo id.
        webInfo.id = link;
        webInfo.url = url;
        webInfo.title = pageTitle;
        webInfo.image = imageUrl;
        webInfo.abstractX = content;
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(Activity activity) {
        toolbar = findViewById(R.id.toolbar);
        if (!TextUtils.isEmpty(pageTitle)) {
            activity.setTitle(pageTitle);
        }
        WebView webView = findViewById(R.id.webview);
        ProgressBar progressBar = findViewById(R.id.pb_web);
        View errorView = findViewById(R.id.ll_web_error);
        // The cast throws ClassCastException unless the activity passed in is a WebActivity.
        fileChooser = new WebViewHolder((WebActivity) activity, webView, progressBar, errorView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // Lets http resources load inside pages served over https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new ArticleWebViewClient(fileChooser));
        webView.setWebChromeClient(new WebActivityChromeClient(fileChooser));
        // A null or empty url leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // fileChooser stays null until setupWebView runs, and back then goes straight to the
        // default handling.
        WebView webView = fileChooser == null ? null : fileChooser.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
