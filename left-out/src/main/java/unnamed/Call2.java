/*
 * Cancellable, cloneable asynchronous call that reports through a Callback2.
 */
package unnamed;

import okhttp3.Request;

public interface Call2<T> extends Cloneable {

    void enqueue(Callback2 callback);

    Request request();

    void cancel();

    boolean isCanceled();

    Call2 clone();
}
