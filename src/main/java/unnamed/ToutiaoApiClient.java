/*
 * Builds a Retrofit client on WebApiServer's base URL and HTTP client, with callbacks on its
 * main-thread executor and a default Gson converter. It keeps the generated ApiService proxy in
 * target.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Toutiao news client; target is the ApiService.
 */
public final class ToutiaoApiClient {
    public Object target;

    public ToutiaoApiClient() {
                Retrofit.Builder builders = new Retrofit.Builder();
                builders.baseUrl(WebApiServer.baseUrl()).client(WebApiServer.client()).callbackExecutor(WebApiServer.mainThread());
                GsonConverterFactory factory = GsonConverterFactory.create();
                builders.addConverterFactory(factory);
                Object service = builders.build().create(ApiService.class);
                this.target = (ApiService) service;
    }
}
