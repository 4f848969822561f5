package com.telnovan.huangmei.mvvm.image;

import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * One live picture, with a like button.
 */
public final class LivePicDetailActivity extends KBaseActivity {

    public User currentUser;

    public void toggleLike(boolean liked) {
    }
}
