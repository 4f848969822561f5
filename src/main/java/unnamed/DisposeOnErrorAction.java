/*
 * Callback of one argument that, when invoked with an error, disposes the Disposable it was built
 * with and returns Unit.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeOnErrorAction implements Function1 {

    public final int kind;
    public final Disposable disposable;

    public DisposeOnErrorAction(Disposable toDispose, int flag) {
        this.kind = flag;
        this.disposable = toDispose;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects a case, but any int, including values outside 0 to 11, gets the same
        // result. Each case casts p1 to Throwable before disposing, so a non-Throwable argument
        // throws ClassCastException before dispose runs, while null passes the cast and still
        // disposes.
        switch (this.kind) {
            case 0:
                Throwable err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 1:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 2:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 3:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 4:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 5:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 6:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 7:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 8:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 9:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 10:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            case 11:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
            default:
                err = (Throwable) p1;
                disposable.dispose();
                return Unit.INSTANCE;
        }
    }
}
