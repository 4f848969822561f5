package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most maxLineCount lines with a toggle below to expand or collapse it.
 * state: 0 no toggle needed, 1 collapsed, 2 expanded. After a new text, set state to 2 and
 * layoutHandled to false and request a layout: the next layout collapses the text if it is longer
 * than maxLineCount lines.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    public static int maxLineCount = 3;

    public final TextView descView;
    public final TextView toggleView;
    public int state = 2;
    public boolean layoutHandled;
    public String expandText = "展开";
    public String collapseText = "收起";
    private final Runnable toggleTask = new Runnable() {
        @Override
        public void run() {
            final CollapsibleTextView collapsible = CollapsibleTextView.this;
            final TextView content = collapsible.descView;
            final TextView toggle = collapsible.toggleView;
            // State 2 (unlimited lines) collapses to maxLineCount and state 1 expands;
            // any other state is left alone.
            if (collapsible.state == 2) {
                content.setMaxLines(CollapsibleTextView.maxLineCount);
                toggle.setVisibility(View.VISIBLE);
                toggle.setText(collapsible.expandText);
                collapsible.state = 1;
                return;
            }
            if (collapsible.state == 1) {
                content.setMaxLines(Integer.MAX_VALUE);
                toggle.setVisibility(View.VISIBLE);
                toggle.setText(collapsible.collapseText);
                collapsible.state = 2;
                return;
            }
        }
    };

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        descView = new TextView(context);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setGravity(Gravity.END);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        toggleTask.run();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutHandled || descView.getLayout() == null) {
            return;
        }
        layoutHandled = true;
        if (descView.getLineCount() <= maxLineCount) {
            state = 0;
            toggleView.setVisibility(GONE);
            descView.setMaxLines(Integer.MAX_VALUE);
        } else {
            post(toggleTask);
        }
    }
}
