// Stand-in for the Bmob SDK's callback of BmobUser.fetchUserInfo.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class FetchUserInfoListener<T> {
    public abstract void done(T user, BmobException e);
}
