/*
 * A ViewPager offering the code constructor and the XML inflation constructor with attributes, and
 * adding no behaviour of its own.
 */
package com.telnovan.huangmei.views.gvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
