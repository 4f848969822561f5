/*
 * Completes a ResultFuture from a Call2 callback, with the kind fixed at construction deciding how
 * a response is turned into a result.
 */
package unnamed;

public final class CompletableCallback implements Callback2 {
    public final int kind;
    public final ResultFuture future;


    public CompletableCallback(ResultFuture future,int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void onResponse(Call2 call2, Response2 response) {
        switch (kind) {
            case 0:
                // Kind 0 unwraps the response: a raw response that is not successful fails the
                // future with an ApiException holding the whole response, and otherwise the parsed
                // result completes it.
                if (!response.raw.isSuccessful()) {
                    future.completeExceptionally(new ApiException(response));
                } else {
                    future.complete(response.result);
                }
                break;
            default:
                // Any other kind completes with the Response2 object itself, whatever its status.
                future.complete(response);
        }

    }

    @Override
    public final void onFailure(Call2 call2, Throwable t) {
        // Both kinds fail the future with the throwable exactly as received.
        switch (kind) {
            case 0:
                future.completeExceptionally(t);
                break;
            default:
                future.completeExceptionally(t);
        }

    }
}
