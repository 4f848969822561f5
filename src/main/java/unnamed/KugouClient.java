/*
 * Builds a Retrofit KugouApi service that decodes JSON with Gson, once per instance, in the
 * constructor.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Kugou Retrofit client; target is the created service.
 */
public final class KugouClient {
    public Object target;

    public KugouClient() {
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // The base URL comes from the system property kun.server, falling back to a local
                // port, and ends in a slash as Retrofit requires.
                builder2.baseUrl(System.getProperty("kun.server", "http://127.0.0.1:8377") + "/kugou/");
                GsonConverterFactory jsonConverterFactory = GsonConverterFactory.create();
                builder2.addConverterFactory(jsonConverterFactory);
                Object service2 = builder2.build().create(KugouApi.class);
                this.target = (KugouApi) service2;
                return;
    }
}
