// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): animation.BaseAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
