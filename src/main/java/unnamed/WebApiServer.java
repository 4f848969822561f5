package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server that answers the web APIs the app names (360 news search, Toutiao): the setting
 * kun.server (a Java system property, default http://127.0.0.1:8377). Clients built once keep
 * following the setting, as the interceptor moves each request to the current server. Their
 * callbacks run on the main thread.
 */
public final class WebApiServer implements Interceptor {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8377";

    private WebApiServer() {
    }

    public static String baseUrl() {
        String base = System.getProperty("kun.server", DEFAULT_SERVER).trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/";
    }

    public static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(new WebApiServer()).build();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.get(baseUrl());
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
