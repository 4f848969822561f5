package com.telnovan.huangmei.mvvm.image;

import android.net.Uri;
import android.widget.EditText;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.show.HmShow;

/**
 * Publishes a live picture or video of a show.
 */
public final class LivePicPublishActivity extends KBaseActivity {

    public static final int REQUEST_CODE = 1;

    public HmShow show;
    public Uri imageUri;
    public String coverUrl;
    public String videoUrl;
    public int width;
    public int height;
    public EditText etLiveDesc;

    public static KBaseActivity contextOf(LivePicPublishActivity activity) {
        return activity.mContext;
    }

    public void publish() {
    }

    public void publishPic(String extra) {
    }
}
