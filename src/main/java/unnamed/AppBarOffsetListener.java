/*
 * Declares a single-method callback that receives an AppBarLayout and an integer offset.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarOffsetListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int offset);
    }
