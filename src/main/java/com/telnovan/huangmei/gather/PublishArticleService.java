/*
 * Background service that takes a shared link from an intent, rewrites it into a page address, and
 * hands it to an article view model for parsing. IntentService calls onHandleIntent for each
 * queued intent. Only the submit-articles action with a non-null url extra is handled, and
 * anything else is dropped. Links containing douyin.com are cut out of their surrounding text,
 * toutiaocdn item links are rewritten to the toutiao.com form, and other links pass through
 * unchanged. The one handler built in the constructor is passed to every parse.
 */
package com.telnovan.huangmei.gather;

import android.app.IntentService;
import android.content.Intent;

import java.net.MalformedURLException;

import unnamed.ArticleFetchViewModel;
import unnamed.ArticleKeys;
import unnamed.ToastUtils;

public final class PublishArticleService extends IntentService {
    public final PublishVideoHandler notifier;
    public static final int DEFAULT_CODE;


    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.telnovan.huangmei.mvvm.secret.action.submitarticles".equals(action)) {
                String url = intent.getStringExtra("com.telnovan.huangmei.mvvm.secret.extra.url");
                if (url != null) {
                    // The type defaults to 0 when the extra is absent and is passed to the parse
                    // unchanged.
                    int vType = intent.getIntExtra("com.telnovan.huangmei.mvvm.secret.extra.v_type", 0);
                    String url1;
                    // This stays empty unless the douyin branch fills it with the text before the
                    // link.
                    String href = "";
                    if (url.contains("douyin.com")) {
                        // Keep the shared text from the first "http" up to the last '/'
                        int x = url.indexOf("http");
                        int i = -1;
                        for (int index = url.length() - 1; index >= 0; index--) {
                            if (url.charAt(index) == '/') {
                                i = index;
                                break;
                            }
                        }

                        url1 = url.substring(x, i);
                        href = url.substring(0, x);
                    } else {
                        url1 = url;
                        if (url.startsWith("https://m.toutiaocdn.cn/item/")) {
                            int i = -1;
                            int length = url.length();
                            for (int index = 0; index < length; index++) {
                                if (url.charAt(index) == '?') {
                                    i = index;
                                    break;
                                }
                            }
                            // Drop the character just before the query string, or a trailing '/' when there is none
                            i = i >= 0 ? i - 1 : (url.endsWith("/") && length > 29 ? length - 1 : length);

                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("https://www.toutiao.com/i");
                            sb2.append(url1.substring(29, i));
                            url1 = sb2.toString();
                        }
                    }

                    try {
                        // The rewritten link is passed along with the page read from it. A
                        // malformed link only produces a toast.
                        String url2 = ArticleKeys.keyOf(url1);
                        new ArticleFetchViewModel(this).parseArticle(url2, url1, vType, this.notifier, href);
                    } catch (MalformedURLException e) {
                        ToastUtils.showToast(this, "MalformedURLException");
                    }
                }

            }
        }
    }

    public PublishArticleService() {
        super("PublishArticleService");
        // The handler is built once with this service, so every intent handled by this instance
        // reuses it.
        this.notifier = new PublishVideoHandler(this);
    }

    static {
        DEFAULT_CODE = 0;
    }
}
