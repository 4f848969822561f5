// Stand-in for SimpleTagImageView (net.wujingchao.android.view): an image view a layout can tag.
package net.wujingchao.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SimpleTagImageView extends AppCompatImageView {

    public SimpleTagImageView(Context context) {
        super(context);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
