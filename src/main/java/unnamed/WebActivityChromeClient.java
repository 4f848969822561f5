/*
 * Drives a web page's progress bar, error view, title and image chooser from the WebView's
 * callbacks. Each overridden callback casts host to WebViewHolder, so a host of any other type
 * throws ClassCastException there. Progress events show and fill the bar until the load reaches
 * 100. At that point the bar is hidden, the title is checked for an error page, and the page title
 * may be set. A file-chooser request leaves its callback in the holder for the dialog's listeners.
 */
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
import com.telnovan.huangmei.framework.WebActivity;

/**
 * The web page's chrome client: progress bar, error view, page title and the image chooser.
 */
public final class WebActivityChromeClient extends WebChromeClient {
    /**
     * Typed as Object, but every callback reads it as a WebViewHolder.
     */
    public final Object host;

    public WebActivityChromeClient(Object host) {
        super();

        this.host = host;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage   consoleMessage) {
                // The message is read without a null check.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR && consoleMessage.message().contains("fullscreen error")
                ) {
                    // The toast is shown only for ERROR-level messages that contain "fullscreen
                    // error". The message then still goes to the default handling below.
                    ToastUtils.showToast(((WebViewHolder) host).activity, "\u5168\u5c4f\u64ad\u653e\u8bf7\u70b9\u51fb\u9876\u90e8\u517c\u5bb9\u6a21\u5f0f");
                }

                return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view,
                                  int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebViewHolder holder = (WebViewHolder) host;
                if (holder.progressBar != null) {
                    // After a finished load hides the bar, the first progress event of the next
                    // load shows it again.
                    if (holder.progressBar.getVisibility() == View.GONE)
                        holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        holder.progressBar.setVisibility(View.GONE);
                        String title = holder.webView.getTitle();
                        // A title containing "404" or "错误页" counts as a failed load. The error
                        // view then gets its text and a listener that hides it and reloads the
                        // WebView.
                        if (title != null && (title.contains("404") || title.contains("错误页"))) {
                            if (holder.errorView != null) {
                                holder.errorView.setVisibility(View.VISIBLE);
                                ((TextView) holder.errorView.findViewById(R.id.tv_web_error)).setText("哎呀加载失败,请客官查看其它信息~");
                                holder.errorView.setOnClickListener(new WebErrorClickListener(holder));
                            }
                        }

                        // Titles that start with "http" are never used as the page title.
                        if (holder.webView.getTitle() != null && !holder.webView.getTitle().startsWith("http")) {
                            WebActivity activity = holder.activity;
                            String s = holder.webView.getTitle();
                            // A title such as "新闻" (2 characters, under 6) or "今日头条" is replaced
                            // by the app name. A title of 6 or more characters is kept as it is.
                            if (s.equals("今日头条") || s.equals("西瓜视频") || s.length() < 6)
                                s = activity.getString(R.string.app_name);
                            // Only an empty pageTitle is filled in. The first finished page's
                            // title therefore stays, and later pages change neither the toolbar
                            // nor webInfo.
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
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
                WebViewHolder holder = (WebViewHolder) host;
                // Returning true below tells the WebView that the stored callback will deliver the
                // chosen files, so the dialog's listeners must answer through it.
                holder.fileChooserCallback = filePathCallback;
                AlertDialog.Builder pickImage = new AlertDialog.Builder(holder.activity);
                pickImage.setOnCancelListener(new ChooserCancelListener(holder));
                pickImage.setTitle("选择图片");
                pickImage.setItems(R.array.choose_image, new ImageChoiceListener(holder));
                pickImage.show();
                return true;
    }
}
