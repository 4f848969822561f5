package com.telnovan.huangmei.mvvm.video;

import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;

public final class VideoPlayViewModel {
    public HmVideo video;
    public User user = BmobUser.getCurrentUser(User.class);
    public final ArrayList<SnsComment> comments = new ArrayList<>();

    public final void like(boolean liked) {
    }
}
