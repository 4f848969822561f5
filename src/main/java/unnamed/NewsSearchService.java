/*
 * Declares a suspending Retrofit GET to /s that takes query parameters q and f and yields a
 * News360Response response.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.jdapi.News360Response;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsSearchService {

    @GET("/s")
    Object search(@Query("q") String key, @Query("f") String format, Continuation<? super Response<News360Response>> continuation);
}
