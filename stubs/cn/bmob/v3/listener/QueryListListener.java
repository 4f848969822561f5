// Stand-in for the Bmob SDK's batch callback.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class QueryListListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
