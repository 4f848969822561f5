package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.couplower.kun.R;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import kotlin.jvm.internal.Ref;

/**
 * A WeChat icon of the share panel: closes the panel and shares the link, with the panel's bitmap as
 * thumbnail, to a chat (scene 0) or to the moments (scene 1).
 */
public final class SharePanelClickListener implements View.OnClickListener {
    public final ShareData shareData;
    public final Context context;
    public final Ref.ObjectRef dialogRef;
    public final int scene;

    public SharePanelClickListener(ShareData shareData, Context context, Ref.ObjectRef dialogRef, int scene) {
        this.shareData = shareData;
        this.context = context;
        this.dialogRef = dialogRef;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        if (dialogRef.element instanceof Dialog) {
            ((Dialog) dialogRef.element).dismiss();
        }
        WXShareCenter.getInstance(context).shareWebpage(shareData.url, shareData.title,
                context.getString(R.string.app_name), shareData.bitmap, scene == 1);
    }
}
