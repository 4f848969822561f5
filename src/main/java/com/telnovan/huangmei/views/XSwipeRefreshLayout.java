package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Offsets in pixels from the top of this layout: the spinner starts at start when the pull
     * begins and rests at end while refreshing.
     */
    public void setProgressOffset(int start, int end) {
        setProgressViewOffset(false, start, end);
    }
}
