/*
 * Runs one fixed sequence against AccActivity's public view fields and holds no state besides the
 * activity it was given. Each field is null-checked before use.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.acc.AccActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * After an accompaniment download: hides the progress, shows "downloaded" and hides the download
 * button.
 */
public final class AccDownloadDoneTask implements Runnable {
    public final AccActivity payload;

    public AccDownloadDoneTask(AccActivity payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
                AccActivity accActivity = (AccActivity) this.payload;
                View view = accActivity.cpb;
                // A null field throws Kotlin's UninitializedPropertyAccessException naming the
                // property. Views changed before that point stay changed, so a missing tvDownload
                // leaves cpb already hidden.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cpb");
                    // Never reached, because the call above throws; it marks that the branch
                    // cannot continue.
                    throw null;
                }
                view.setVisibility(View.GONE);
                View view2 = accActivity.llDownloadedInWifi;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llDownloadedInWifi");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
                View view3 = accActivity.tvDownload;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDownload");
                    throw null;
                }
    }
}
