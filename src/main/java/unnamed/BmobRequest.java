package unnamed;

import cn.bmob.v3.exception.BmobException;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Bmob request: subscribe sends it and hands its results and error to the callback, unless the
 * returned Disposable was disposed first.
 */
public interface BmobRequest {
    Disposable subscribe(Function2<Object, BmobException, Unit> callback);
}
