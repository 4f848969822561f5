package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The damai show search: shows whose name, plays, cast or company hold the keyword, in a city or
 * anywhere when the city is empty; pages count from 1.
 */
public interface SearchService {
    @GET("searchajax.html")
    Call<DamaiSearchResult> search(@Query("keyword") String keyword, @Query("cty") String city,
                                   @Query("currPage") int page, @Query("pageSize") int pageSize);
}
