/*
 * Keeps the image slider's bottom sheet clear of the system bars by padding its bottom edge with
 * the bottom inset.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.image.ImageSliderActivity;

public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {

    public final ImageSliderActivity activity;

    public BottomSheetInsetsListener(ImageSliderActivity activity) {
        this.activity = activity;
    }

    // Pads the bottom sheet by the bottom inset.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat s) {
        WindowInsetsCompat windowInsets = s;
        int i = ImageSliderActivity.state;
        v.getClass();
        // Insets come from systemBars only, so the padding follows the navigation area.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        insets.getClass();
        View viewById = activity.findViewById(R.id.bottom_sheet);
        if (viewById != null) {
            // Left, top and right padding are reset to zero. If the sheet is absent, nothing
            // changes.
            viewById.setPadding(0, 0, 0, insets.bottom);
        }
        // The insets are returned unconsumed, so other listeners and children still receive them.
        return windowInsets;
    }
}
