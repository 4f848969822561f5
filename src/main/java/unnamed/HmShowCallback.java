/*
 * Observes one of HmShowActivity's two loading flags and updates its views on the UI thread when
 * the flag changes. Kind 0 acts only when loading ends: it shows the program block with its
 * picture count, or hides the block when the count is 0. Any other kind shows the progress bar and
 * indicator while loading. Afterwards it shows the picture list only if it has items and refreshes
 * the adapter.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.mvvm.show.HmShowActivity;

/**
 * Kind 0 follows the program pictures' loading flag, kind 1 the show pictures' loading flag.
 */
public final class HmShowCallback extends Observable.OnPropertyChangedCallback {
    public final HmShowActivity activity;
    public final int kind;

    public HmShowCallback(HmShowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The flag is read at once on the notifying thread, and the posted work uses that captured
        // value.
        boolean loading = ((ObservableBoolean) sender).get();
        activity.runOnUiThread(() -> {
            if (kind == 0) {
                if (!loading) {
                    int count = activity.getViewModel().programPics.size();
                    activity.programsLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    activity.programListDesc.setText("节目单（" + count + "张）");
                }
                return;
            }
            activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                activity.loadingIndicator.smoothToShow();
            } else {
                activity.loadingIndicator.smoothToHide();
                activity.showImageList.setVisibility(activity.getViewModel().showPics.isEmpty() ? View.GONE : View.VISIBLE);
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
