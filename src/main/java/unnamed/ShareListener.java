/*
 * Tencent share listener whose behaviour depends on type. Type 0 expects an OperaActivity, and any
 * other type expects a PicPagerActivity. On error it shows a share-failure toast. For a
 * PicPagerActivity, error, cancel and completion all reset isSharing to false.
 */
package unnamed;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;
import com.telnovan.huangmei.ui.OperaActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class ShareListener implements IUiListener {
    public final int type;
    public final KBaseActivity activity;

    private final void doNothing() {}

    private final void ignoreResult(JSONObject object) {}

    @Override
    public final void onError(UiError error) {
        int type = this.type;
        KBaseActivity activity = this.activity;
        // The type must match the activity's class, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                ToastUtils.showToast(OperaActivity.contextOf((OperaActivity) activity), "分享失败，请稍后重试");
                return;
            default:
                {
                    PicPagerActivity picPagerActivity = (PicPagerActivity) activity;
                    ToastUtils.showToast(PicPagerActivity.contextOf(picPagerActivity), "分享失败，请稍后重试");
                    // Clearing isSharing after a failed share has the same effect as cancel and
                    // completion.
                    picPagerActivity.isSharing = false;
                    return;
                }
        }
    }

    @Override
    public final void onCancel() {
        switch (type) {
            case 0:
                break;
            default:
                ((PicPagerActivity) activity).isSharing = false;
                break;
        }
    }

    @Override
    public final void onComplete(Object records) {
        switch (type) {
            case 0:
                break;
            default:
                ((PicPagerActivity) activity).isSharing = false;
                break;
        }
    }

    public ShareListener(KBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
