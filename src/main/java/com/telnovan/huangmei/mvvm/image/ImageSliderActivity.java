package com.telnovan.huangmei.mvvm.image;

import android.widget.BaseAdapter;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * A deck of fan pictures swiped right (like) or left (dislike), with the description in a bottom
 * sheet.
 */
public final class ImageSliderActivity extends KBaseActivity {

    public static final int state = 0;
    public static final int stateFlag = 0;

    public final ArrayList<HmPic> pics = new ArrayList<>();
    public BaseAdapter adapter;

    public static KBaseActivity contextOf(ImageSliderActivity activity) {
        return activity.mContext;
    }

    public void refresh() {
    }
}
