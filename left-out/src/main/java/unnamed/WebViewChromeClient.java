package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.couplower.kun.R;

/**
 * Behaviour depends on kind: kind 0 expects host to be a WebViewHolder, and the default console
 * branch casts host to com.tencent.open.b.
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final int kind;

    public final Object host;

    public WebViewChromeClient(int kind, Object host) {
        super();

        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage   consoleMessage) {
        // Returning true marks the message as handled. The default branch returns false only for a
        // null message.
        switch (this.kind) {
            case 0:
                // Only kind 0 reads the message without a null check.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR && consoleMessage.message().contains("fullscreen error")
                ) {
                    ToastHelper.show(((WebViewHolder) host).activity, "\u5168\u5c4f\u64ad\u653e\u8bf7\u70b9\u51fb\u9876\u90e8\u517c\u5bb9\u6a21\u5f0f");
                }

                return super.onConsoleMessage(consoleMessage);
            default:
                if (consoleMessage == null)
                    return false;
                SdkLog.log("openSDK_LOG.JsDialog",
                        "WebChromeClient onConsoleMessage" + consoleMessage.message() + " -- From  111 line " + consoleMessage.lineNumber()
                                + " of " + consoleMessage.sourceId());
                ((com.tencent.open.b) host).a(consoleMessage.message());
                return true;
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        switch (this.kind) {
            case 1:
                // Only kind 1 logs through this older overload; every other kind defers to the
                // superclass.
                SdkLog.log("openSDK_LOG.JsDialog",
                        "WebChromeClient onConsoleMessage" + message + " -- From 222 line " + lineNumber + " of " + sourceID);
                break;
            default:
                super.onConsoleMessage(message, lineNumber, sourceID);
                break;
        }
    }

    @Override
    public void onProgressChanged(WebView view,
                                  int newProgress) {
        switch (this.kind) {
            case 0:
                super.onProgressChanged(view, newProgress);
                WebViewHolder holder = (WebViewHolder) host;
                if (holder.progressBar != null) {
                    // The bar is re-shown on every progress update, so each new page load shows it
                    // again after the previous load hid it at 100.
                    if (holder.progressBar.getVisibility() == View.GONE)
                        holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        holder.progressBar.setVisibility(View.GONE);
                        String title = holder.webView.getTitle();
                        // A title containing "404" or the error-page marker text switches to the
                        // error view.
                        if (title != null && (title.contains("404") || title.contains("错误页"))) {
                            if (holder.errorView != null) {
                                holder.errorView.setVisibility(View.VISIBLE);
                                ((TextView) holder.errorView.findViewById(R.id.tv_web_error)).setText("哎呀加载失败,请客官查看其它信息~");
                                holder.errorView.setOnClickListener(new DispatchClickListener(10, holder));
                            }
                        }

                        // Titles starting with "http" are skipped, for example when the title is
                        // still a URL.
                        if (holder.webView.getTitle() != null && !holder.webView.getTitle().startsWith("http")) {
                            WebActivity activity = holder.activity;
                            String s = holder.webView.getTitle();
                            // The two listed names and any title under 6 characters fall back to
                            // the app name. For example, "Hello" has length 5 and becomes the app
                            // name.
                            if (s.equals("今日头条") || s.equals("西瓜视频") || s.length() < 6)
                                s = activity.getString(R.string.app_name);
                            // Only an empty pageTitle is filled, so the first title accepted here
                            // is kept for later loads.
                            if (TextUtils.isEmpty(activity.pageTitle)) {
                                activity.pageTitle = s;
                                if (activity.toolbar != null)
                                    activity.toolbar.setTitle(activity.pageTitle);
                                if (activity.webInfo != null)
                                    activity.webInfo.title = activity.pageTitle;
                            }
                        }
                    }
                }
                break;
            default:
                super.onProgressChanged(view, newProgress);
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        switch (this.kind) {
            case 0:
                WebViewHolder holder = (WebViewHolder) host;
                // The callback is stored before the dialog opens so the choice listener can
                // deliver the result.
                holder.fileChooserCallback = filePathCallback;
                AlertDialog.Builder pickImage = new AlertDialog.Builder(holder.activity);
                pickImage.setOnCancelListener(new DispatchCancelListener(1));
                pickImage.setTitle("选择图片");
                pickImage.setItems(R.array.choose_image, new ImageChoiceListener(holder));
                pickImage.show();
                // Returning true tells WebView that this class now owns filePathCallback and will
                // answer it.
                return true;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
