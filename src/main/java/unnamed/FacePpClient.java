package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Face++ client. Its base URL is the setting kun.server (a Java system property); its
 * callbacks run on the main thread.
 */
public final class FacePpClient {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8377";
    public static final int MERGE_RATE = 50;

    private FacePpClient() {
    }

    public static String serverUrl() {
        String base = System.getProperty("kun.server", DEFAULT_SERVER).trim();
        return base.endsWith("/") ? base : base + "/";
    }

    public static FacePpApi api() {
        return new Retrofit.Builder()
                .baseUrl(serverUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(FacePpApi.class);
    }

    /**
     * The form of one merge: the model picture by URL and the user's photo as base64.
     */
    public static Map<String, String> mergeParams(String templateUrl, File face) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("template_url", templateUrl);
        map.put("merge_base64", Base64.encodeToString(Files.readAllBytes(face.toPath()), Base64.NO_WRAP));
        map.put("merge_rate", String.valueOf(MERGE_RATE));
        return map;
    }
}
