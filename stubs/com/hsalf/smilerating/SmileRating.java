// Stand-in for SmileRating (com.hsalf.smilerating): a row of five faces, from terrible (0) to
// great (4); the chosen one is highlighted, and tapping or selecting one tells the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    private static final String[] FACES = {"很差", "差", "一般", "好", "很好"};

    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    /**
     * XML attributes of the library, such as its colours, showLine and isIndicator, are ignored;
     * faces are labelled text cells, not the library's drawn smileys.
     */
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setGravity(Gravity.CENTER);
            face.setPadding(0, 24, 0, 24);
            final int smiley = i;
            face.setOnClickListener(v -> setSelectedSmile(smiley));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showSelection();
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectedSmile(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        showSelection();
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView face = (TextView) getChildAt(i);
            face.setBackgroundColor(i == selected ? Color.rgb(0xF5, 0xB7, 0x00) : Color.rgb(0xEE, 0xEE, 0xEE));
            face.setTextColor(i == selected ? Color.BLACK : Color.DKGRAY);
        }
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
