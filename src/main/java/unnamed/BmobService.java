package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Bmob REST calls made without the SDK: atomic increments and partial updates of one row.
 */
public interface BmobService {
    @PUT("classes/{table}/{objectId}")
    Call<ResponseBody> increment(@Path("table") String table, @Path("objectId") String objectId, @Body RequestBody body);

    @PUT("classes/{table}/{objectId}")
    Call<ResponseBody> update(@Path("table") String table, @Path("objectId") String objectId, @Body RequestBody body);
}
