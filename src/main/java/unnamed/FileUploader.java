/*
 * Uploads a file's raw bytes with one shared OkHttpClient and reports the outcome on the main
 * thread. upload builds base/2/files/name from WebApiServer.baseUrl, posts the file as
 * application/octet-stream and returns at once. OkHttp's callback thread reads the reply. The
 * executor from WebApiServer.mainThread then runs onUploadFailed or onUploadSuccess.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stores a file on the server named by the setting kun.server (its files endpoint,
 * POST /2/files/&lt;name&gt;) and tells the UploadCallback the stored file's URL, or the failure, on
 * the main thread.
 */
public final class FileUploader {
    /**
     * A single client shared by all uploads, so calls reuse its connection pool and threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private FileUploader() {
    }

    public static void upload(File file, UploadCallback callback) {
        Executor main = WebApiServer.mainThread();
        // addPathSegment percent-encodes the name, so a file name with spaces or slashes stays a
        // single segment.
        HttpUrl url = HttpUrl.get(WebApiServer.baseUrl()).newBuilder()
                .addPathSegment("2").addPathSegment("files").addPathSegment(file.getName()).build();
        RequestBody body = RequestBody.create(file, MediaType.get("application/octet-stream"));
        HTTP.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.execute(callback::onUploadFailed);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String stored = null;
                // try-with-resources closes the response on every path, which OkHttp needs in
                // order to release the connection.
                try (Response answer = response) {
                    if (answer.isSuccessful() && answer.body() != null) {
                        // Success needs a 2xx reply whose JSON object has a url field. Bad JSON, a
                        // non-object body or a missing field throws and is caught below as a
                        // failure.
                        stored = JsonParser.parseString(answer.body().string()).getAsJsonObject().get("url").getAsString();
                    }
                } catch (IOException | RuntimeException e) {
                    stored = null;
                }
                // Copied into an effectively final local because the lambda cannot capture stored,
                // which is reassigned above.
                String fileUrl = stored;
                main.execute(() -> {
                    if (fileUrl == null) {
                        callback.onUploadFailed();
                    } else {
                        callback.onUploadSuccess(fileUrl);
                    }
                });
            }
        });
    }
}
