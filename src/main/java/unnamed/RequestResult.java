/*
 * Pairs a Bmob request's results, held as an untyped Object, with the BmobException it produced,
 * if any.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;

public final class RequestResult {
    public final Object results;
    public final BmobException error;

    public RequestResult(Object results, BmobException error) {
        this.results = results;
        this.error = error;
    }
}
