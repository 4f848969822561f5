/*
 * A Retrofit callback that turns an update call into a Boolean for the UserUpdateCallback held in
 * target: a network failure gives false, and a response gives true only when its body is non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of a Bmob REST update to a UserUpdateCallback: any answer with a body counts
 * as success.
 */
public final class UpdateResultCallback implements Callback<ResponseBody> {
    /**
     * Held as Object and cast on each callback, so anything but a UserUpdateCallback fails there
     * with ClassCastException.
     */
    public final Object target;

    public UpdateResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call2, @NonNull Throwable th) {
                ((UserUpdateCallback) this.target).accept(Boolean.valueOf(false));
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call2, @NonNull Response<ResponseBody> response2) {
                response2.raw().toString();
                Object body = response2.body();
                UserUpdateCallback booleanCallback = (UserUpdateCallback) this.target;
                // Retrofit leaves body null for non-2xx responses, so an error status also reports
                // false.
                if (body != null) {
                    booleanCallback.accept(Boolean.TRUE);
                } else {
                    booleanCallback.accept(Boolean.FALSE);
                }
    }
}
