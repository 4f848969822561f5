/*
 * Builds a Retrofit NewsSearchService that parses JSON with Gson, and keeps it in target.
 */
package unnamed;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The 360 news search client (held by ObjectPools.POOL_10); target is the NewsSearchService.
 */
public final class NewsSearchClient {
    public Object target;

    public NewsSearchClient() {
                Retrofit.Builder builder = new Retrofit.Builder();
                // The base URL, HTTP client and callback executor all come from WebApiServer, so
                // callbacks run on its main-thread executor.
                builder.baseUrl(WebApiServer.baseUrl()).client(WebApiServer.client()).callbackExecutor(WebApiServer.mainThread());
                Gson gson = new Gson();
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                Object service = builder.build().create(NewsSearchService.class);
                this.target = (NewsSearchService) service;
    }
}
