package unnamed;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.mvvm.user.UserInfoActivity;

/**
 * The profile screen's reaction to an update of the user: on success the signed-in user is read
 * again from the server and shown. kind names what changed: 0 nick name, 1 avatar, 2 bio, 3
 * gender, 4 city.
 */
public final class UserInfoCallback implements UserUpdateCallback {
    private static final String[] ITEMS = {"昵称", "头像", "简介", "性别", "城市"};

    public final UserInfoActivity activity;
    public final int kind;

    public UserInfoCallback(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean success) {
        if (!success) {
            activity.hideLoading();
            ToastUtils.showToast(activity, ITEMS[kind] + "修改失败");
            return;
        }
        BmobUser.fetchUserInfo(new FetchUserInfoListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                activity.hideLoading();
                activity.showUser();
                ToastUtils.showToast(activity, ITEMS[kind] + "已修改");
            }
        });
    }
}
