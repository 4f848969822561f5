package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through pictures. Extras as PicPagerActivity reads them: "images" (the HmPic list),
 * "intro_index" and "enable_face".
 */
public final class PicPager2Activity extends KBaseActivity {

    public final ArrayList<HmPic> picList = new ArrayList<>();
    public int currentIndex;

    /**
     * Only the HmPic items of pics are passed on; index counts in pics and is moved to match.
     */
    public static void openPics(Context context, List<?> pics, int index, boolean enableFace) {
        ArrayList<HmPic> images = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < pics.size(); i++) {
            Object item = pics.get(i);
            if (item instanceof HmPic) {
                if (i < index) {
                    start++;
                }
                images.add((HmPic) item);
            }
        }
        Intent intent = new Intent(context, PicPager2Activity.class);
        intent.putExtra("images", images);
        intent.putExtra("intro_index", start);
        intent.putExtra("enable_face", enableFace);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void toggleLike(boolean liked) {
    }

    public void downloadPic() {
    }
}
