/*
 * Adapts a Retrofit call to a Kotlin suspend function. The call is first converted by the service
 * adapter. The continuation taken from the method arguments is then used to await the result,
 * either allowing a null body or not, depending on isSuspend.
 */
package unnamed;

import okhttp3.Call;
import retrofit2.KotlinExtensions;

public final class SuspendingCallAdapter extends HttpMethodHandler {
    public final ServiceCallAdapter callAdapter;
    public final boolean isSuspend;

    public SuspendingCallAdapter(RequestSpec retrofit, Call.Factory callFactory, ObjectPool responseConverter, ServiceCallAdapter callAdapter, boolean isSuspend) {
        super(retrofit, callFactory, responseConverter);
        this.callAdapter = callAdapter;
        this.isSuspend = isSuspend;
    }

    @Override
    public final Object adapt(PendingCall response, Object[] method) {
        Call2 call = (Call2)this.callAdapter.adapt(response);
        // The continuation is always passed as the last argument
        Object args = method[method.length - 1];
        ql continuation = (ql)args;

        try {
            if (isSuspend) {
                return KotlinExtensions.awaitNullable(call, continuation);
            } else {
                return KotlinExtensions.await(call, continuation);
            }
        } catch (VirtualMachineError e) {
            // Fatal VM, thread-death and linkage errors are rethrown directly instead of being
            // routed through the coroutine.
            throw e;
        } catch (ThreadDeath e) {
            throw e;
        } catch (LinkageError e) {
            throw e;
        } catch (Throwable e) {
            // Any other failure is delivered through the continuation by suspending first and then
            // throwing.
            return KotlinExtensions.suspendAndThrow(e, continuation);
        }
    }
}
