package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scrolls its content while scroller runs: start a scroll on scroller, then invalidate.
 */
public class ScrollImageView extends AppCompatImageView {

    public final Scroller scroller;

    public ScrollImageView(Context context) {
        this(context, null);
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
