/*
 * Chrome client whose behaviour switches on a kind value fixed at construction. The ConsoleMessage
 * callback ignores kind: for a non-null message it logs the text, line and source, hands the text
 * to host and returns true. The older three-argument console callback logs only for kind 1 and
 * otherwise defers to the platform. Progress and file-chooser callbacks always defer.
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

/**
 * The Tencent open SDK's chrome clients (kind 1 and default); the default console branch casts host
 * to com.tencent.open.b. The web page's own client (kind 0) is unnamed.WebActivityChromeClient.
 */
public final class WebViewChromeClient extends WebChromeClient {
    /**
     * Only the value 1 is tested explicitly; every other value takes the default branches.
     */
    public final int kind;

    /**
     * Must be castable to the type used in the ConsoleMessage callback, or that callback throws
     * ClassCastException.
     */
    public final Object host;

    public WebViewChromeClient(int kind, Object host) {
        super();

        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage   consoleMessage) {
        switch (this.kind) {
            default:
                // Returning false reports the message as unhandled.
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
        // The switch has a single default branch, so kind has no effect here.
        switch (this.kind) {
            default:
                super.onProgressChanged(view, newProgress);
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        switch (this.kind) {
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
