/*
 * Retrofit callback that only logs the outcome under the tag "BmobRest": a non-successful status
 * code, or a transport failure with its throwable.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For Bmob REST calls whose answer nobody waits for: failures are only logged.
 */
public final class LogCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Responses with a status outside 200 to 299 are logged with their code. The body is never
        // read or closed here.
        if (!response.isSuccessful()) {
            Log.w("BmobRest", call.request().url() + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        Log.w("BmobRest", call.request().url() + " failed", t);
    }
}
