/*
 * Coroutine body, written as a Function2 of scope and continuation, that hands the suspend work to
 * a new HomeConfigLoader for the given HomeActivity. It returns whatever load returns, which may
 * be the coroutine suspension marker.
 */
package unnamed;

import com.telnovan.huangmei.ui.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that loads the online config and refreshes the home page.
 */
public final class RefreshConfigTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;

    /**
     * The completion argument is accepted but not kept.
     */
    public RefreshConfigTask(HomeActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new HomeConfigLoader(activity).load(continuation);
    }
}
