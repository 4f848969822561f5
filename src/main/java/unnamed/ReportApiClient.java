package unnamed;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The report search client; target is the ReportApi. No file of the first commit builds it.
 */
public final class ReportApiClient {
    public final Object target;

    public ReportApiClient() {
                Retrofit.Builder gb = new Retrofit.Builder();
                gb.baseUrl(WebApiServer.baseUrl()).client(WebApiServer.client()).callbackExecutor(WebApiServer.mainThread());
                Gson gson = new Gson();
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                gb.addConverterFactory(factory);
                Object service = gb.build().create(ReportApi.class);
                this.target = (ReportApi) service;
                return;
    }
}
