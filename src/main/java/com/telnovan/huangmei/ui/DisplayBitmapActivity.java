/*
 * Shows the bitmap held in the static ConfigLock.bitmap full screen and saves it on request.
 * downloadThis uses the label of tv_pic_download as its state: once the label reads the downloaded
 * string, further taps return at once. Below API 29 the bitmap goes to
 * AppUtils3.saveBitmapToStorage and the label changes with no success check. From API 29,
 * AppUtils.saveImageToGallery decides between the downloaded label and a failure toast.
 */
package com.telnovan.huangmei.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils;
import unnamed.AppUtils3;
import unnamed.ConfigLock;
import unnamed.ToastUtils;

public final class DisplayBitmapActivity extends KBaseActivity {
    public final void downloadThis(View view) {
        view.getClass();
        CharSequence text = ((TextView) findViewById(R.id.tv_pic_download)).getText();
        // Intrinsics.areEqual compares with equals and tolerates null on either side, so any label
        // other than the downloaded string falls through to saving.
        if (Intrinsics.areEqual(text, getString(R.string.downloaded))) return;
        if (Build.VERSION.SDK_INT < 29) {
            Bitmap bitmap = ConfigLock.bitmap;
            AppUtils3.saveBitmapToStorage(bitmap);
            ((ImageView) findViewById(R.id.iv_pic_download)).setImageResource(R$drawable.ic_downloaded_white);
            ((TextView) findViewById(R.id.tv_pic_download)).setText(getString(R.string.downloaded));
            return;
        }
        Bitmap bitmap2 = ConfigLock.bitmap;
        // From API 29 a null bitmap leaves the method with no toast and no label change.
        if (bitmap2 != null) {
            boolean saveBitmapToGallery = AppUtils.saveImageToGallery(getCtx(), bitmap2, "");
            if (saveBitmapToGallery) {
                ((ImageView) findViewById(R.id.iv_pic_download)).setImageResource(R$drawable.ic_downloaded_white);
                ((TextView) findViewById(R.id.tv_pic_download)).setText(getString(R.string.downloaded));
                return;
            } else {
                ToastUtils.showToast(this, "保存失败");
                return;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        transparentStatusBarFullScreen();
        makeNavigetionBarTransparent();
        // The image comes from the static field, so that field must be set before this activity
        // starts; a null field leaves iv_big empty.
        setContentView(R.layout.activity_display_bitmap);
        ((ImageView) findViewById(R.id.iv_big)).setImageBitmap(ConfigLock.bitmap);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from holding the bitmap after this screen is gone. A
        // turn of the screen recreates it, and the new instance still needs the bitmap.
        if (!isChangingConfigurations()) {
            ConfigLock.bitmap = null;
        }
    }
}
