package unnamed;

import com.telnovan.huangmei.entity.gson.ToutiaoNewsEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Toutiao news search: one page of articles for a keyword.
 */
public interface ApiService {
    @GET("api/search/content/")
    Call<ToutiaoNewsEntity> searchNews(@Query("keyword") String keyword, @Query("offset") int offset, @Query("count") int count);
}
