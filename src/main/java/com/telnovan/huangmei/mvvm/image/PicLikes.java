package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.datatype.BmobRelation;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;

/**
 * A like of a picture, kept on both sides: the user's likePic and the picture's likes, with the
 * picture's likeCount (never below 0).
 */
public final class PicLikes {
    private PicLikes() {
    }

    public static void write(User user, HmPic pic, boolean liked) {
        BmobRelation mine = new BmobRelation();
        BmobRelation likes = new BmobRelation();
        if (liked) {
            mine.add(pic);
            likes.add(user);
            pic.likeCount++;
            pic.increment("likeCount");
        } else {
            mine.remove(pic);
            likes.remove(user);
            if (pic.likeCount > 0) {
                pic.likeCount--;
                pic.increment("likeCount", -1);
            }
        }
        user.likePic = mine;
        user.update(null);
        pic.setLikes(likes);
        pic.update(null);
    }
}
