/*
 * Performs one of three actions, chosen by the type code. Code 0 treats the message as a web page
 * address: it loads the page, builds a home ad from its content and starts a query for the top
 * home ad. Code 1 shows the message as a long toast, and every other code shows it as a short
 * toast.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.utils.BizUtil$Companion$publicHomeAd$1;

public final class AdOrToastTask implements Runnable {
    public final Context context;
    public final int type;
    public final String message;

    public AdOrToastTask(Context context, String message, int type) {
        this.type = type;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.message;
        Context context = this.context;
        switch (i) {
            case 0:
                // Builds a home ad from the page at the given address and publishes it
                String content = PageLoader.load(str);
                HmAd hmAd = new HmAd();
                // The address is URI-encoded, so its own '?', '&' and '=' stay inside the url
                // parameter and do not split the routed link.
                hmAd.setTargetUrl("arouter://app.router.example/web/web?reload=true&url=".concat(Uri.encode(str)));
                // matchGroup with indexes 0 and 1 pulls the title and the image out of the loaded
                // page content.
                hmAd.setTitle(AppUtils2.matchGroup(0, content));
                hmAd.setImage(AppUtils2.matchGroup(1, content));
                hmAd.setLocation("home");
                hmAd.setTargetParam("web_url=".concat(str));
                hmAd.setTarget("/web/web");
                // The query returns at most one ad with location home. The minus prefix in
                // "-order" sorts descending, so that one ad is the one with the highest order
                // value.
                BmobQuery<HmAd> bmobQuery = new BmobQuery<>();
                bmobQuery.setLimit(1);
                bmobQuery.addWhereEqualTo("location", "home");
                bmobQuery.order("-order");
                // The listener holds the new ad and the context so it can use them once
                // findObjects delivers its results.
                BizUtil$Companion$publicHomeAd$1 listener = new BizUtil$Companion$publicHomeAd$1(hmAd, context);
                bmobQuery.findObjects(listener);
                return;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
