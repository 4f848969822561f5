/*
 * Callback that receives a result object together with a BmobException.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;

public interface BmobCallback {

    void onResult(Object result, BmobException err);
}
