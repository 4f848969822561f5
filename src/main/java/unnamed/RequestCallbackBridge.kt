/*
 * Suspends until the request's subscription reports results or an error, then passes both to the
 * callback.
 */
package unnamed

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RequestCallbackBridge(
    private val request: BmobRequest,
    private val callback: BmobCallback
) {
    suspend fun run() {
        val result = suspendCancellableCoroutine<RequestResult> { continuation ->
            val disposable: Disposable = request.subscribe { results, error ->
                continuation.resume(RequestResult(results, error))
            }
            // Cancelling the coroutine disposes the subscription, and the callback is then never
            // called.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
        callback.onResult(result.results, result.error)
    }
}
