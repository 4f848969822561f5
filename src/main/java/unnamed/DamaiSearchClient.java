/*
 * Builds the Retrofit proxy for SearchService once in the constructor, using Gson to turn
 * responses into objects.
 */
package unnamed;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the damai show search, on the server named by the setting kun.server.
 */
public final class DamaiSearchClient {
    public final SearchService target;

    public DamaiSearchClient() {
        Retrofit.Builder apiClientBuilder = new Retrofit.Builder();
        // The server value is trimmed before "/damai/" is added. The trailing slash is needed
        // because Retrofit only accepts a base URL that ends in "/".
        apiClientBuilder.baseUrl(System.getProperty("kun.server", "http://127.0.0.1:8377").trim() + "/damai/");
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        apiClientBuilder.addConverterFactory(converterFactory);
        // create returns a dynamic proxy that implements SearchService.
        Object restApiClient = apiClientBuilder.build().create(SearchService.class);
        this.target = (SearchService) restApiClient;
    }
}
