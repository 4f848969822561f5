/*
 * Drives a WebView that shows an article. After each page finishes, it injects JavaScript that
 * hides a fixed list of page elements. On load errors it shows a tap-to-retry error view, and it
 * cancels pages with SSL errors. It takes over all navigation: weixin links go to WXShareCenter
 * sharing, a 404 page marks the current article as deleted through a Bmob update, snssdk links
 * become group URLs, and other http URLs load in the same view unless they mention .apk. The
 * lastKey field carries state from one snssdk link to the next.
 */
package unnamed

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.couplower.kun.R
import com.telnovan.huangmei.wxapi.WXShareCenter

import okhttp3.RequestBody.Companion.toRequestBody

class ArticleWebViewClient(private val host: WebViewHolder) : WebViewClient() {

    // Group id of the last snssdk:// link that was seen.
    private var lastKey = ""

    // Hides headers, ads, comments and footers of the loaded article page.
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Each script hides only the first element carrying the given class names; a string with
        // spaces matches elements that have all of them. If nothing matches, only that one script
        // fails, because each is a separate loadUrl. void(0) keeps the page from being replaced by
        // the script's result.
        val script =
            "javascript:document.getElementsByClassName('%s')[0].style.display = 'none'; void(0);"
        host.webView.loadUrl(script.replace("%s", "mdv__header__wrapper"))
        host.webView.loadUrl(script.replace("%s", "follow_btn"))
        host.webView.loadUrl(script.replace("%s", "infos"))
        host.webView.loadUrl(script.replace("%s", "zmt-info"))
        // Elements looked up by id follow the same rule: a missing id breaks only this script.
        host.webView.loadUrl(
            "javascript:document.getElementById('%s').style.display = 'none'; void(0);".replace(
                "%s",
                "zmt_headimg"
            )
        )
        host.webView.loadUrl(
            "javascript:document.getElementById('%s').style.display = 'none'; void(0);".replace(
                "%s",
                "rel_news"
            )
        )
        host.webView.loadUrl(
            "javascript:document.getElementById('%s').style.display = 'none'; void(0);".replace(
                "%s",
                "QIHOO360COMMENT"
            )
        )
        host.webView.loadUrl(script.replace("%s", "header-wrap"))
        host.webView.loadUrl(script.replace("%s", "mdv__bottom__ad__wrapper"))
        host.webView.loadUrl(script.replace("%s", "mdv__header__single__wrapper"))
        host.webView.loadUrl(script.replace("%s", "article-footer-next center"))
        host.webView.loadUrl(script.replace("%s", "qh-reset-font qh-cmt-box-fix"))
        host.webView.loadUrl(script.replace("%s", "jsj-ad-footer"))
        host.webView.loadUrl(script.replace("%s", "hackday-ads"))
        host.webView.loadUrl(script.replace("%s", "published-form__footer center"))
        host.webView.loadUrl(
            script.replace("%s", "link-container published-form__report-link ")
        )
        host.webView.loadUrl(script.replace("%s", "published-form__like-link"))
        host.webView.loadUrl(script.replace("%s", "published text-center"))
        host.webView.loadUrl(script.replace("%s", "bottomBox"))
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, url: String) {
        super.onReceivedError(view, errorCode, description, url)
        // Without an error view nothing is shown. Otherwise it becomes visible with a fixed
        // message, and a click hides it again and reloads the page.
        val errorView = host.errorView ?: return
        errorView.visibility = View.VISIBLE
        val tvWebError = errorView.findViewById<TextView>(R.id.tv_web_error)
        tvWebError.text = "哎呀加载失败"
        errorView.setOnClickListener {
            errorView.visibility = View.GONE
            host.webView.reload()
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancelling stops the load of any page whose certificate fails, instead of proceeding.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val article = host.activity
        // Every branch returns true, so the WebView never navigates on its own; a page loads only
        // through the explicit loadUrl calls below.
        if (url.startsWith("weixin://")) {
            val wxapi = WXShareCenter.getInstance(article)
            // The empty-string prefix turns a null title into the text "null" rather than passing
            // null.
            wxapi.share(url, "" + host.webView.title, "", "")
            return true
        }
        if (url.startsWith("http://m.look.360.cn/404.html") || url.startsWith("https://m.look.360.cn/404.html")) {
            // The record keyed by the activity's link is updated only when that link is non-empty,
            // and the result goes only to LogCallback. The 404 URL then still falls through to the
            // loading code below.
            if (article.link.isNotEmpty()) {
                val json = "{\"isDeleted\":true}"
                val body = json.toRequestBody(null)
                val id = article.link
                RetrofitCall.bmobService.update("HmNews", id, body).enqueue(LogCallback())
            }
        }
        var next = url
        // Non-http schemes are consumed here, and only snssdk links can lead to a load.
        if (!next.startsWith("http") && !next.startsWith("https")) {
            return if (next.startsWith("snssdk")) {
                val key = next.substringAfter("=").substringBefore("&")
                // The first snssdk link, or a repeat of the same key, only records the key without
                // loading. A different key loads the group URL built from it.
                if (lastKey == "" || key == lastKey) {
                    lastKey = key
                    true
                } else {
                    next = "http://www.toutiao.com/group/" + key + "/"
                    lastKey = key
                    if (!next.contains(".apk")) {
                        if (next.contains("https://www.360kuai.com/")) {
                            next = next.replaceFirst(
                                "https://www.360kuai.com/",
                                "http://www.360kuai.com/"
                            )
                        }
                        view.loadUrl(next)
                    }
                    true
                }
            } else {
                true
            }
        }
        // URLs containing .apk are swallowed without loading. An https URL on the listed host is
        // switched to http before it loads in the same view.
        if (!next.contains(".apk")) {
            if (next.contains("https://www.360kuai.com/")) {
                next = next.replaceFirst(
                    "https://www.360kuai.com/",
                    "http://www.360kuai.com/"
                )
            }
            view.loadUrl(next)
        }
        return true
    }
}
