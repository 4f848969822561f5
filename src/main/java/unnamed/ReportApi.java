/*
 * Retrofit endpoint that posts a form-encoded name field and returns a Call for an untyped result.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("/ajax/repOrplaceSearchReportire")
    @FormUrlEncoded
    Call<Object> searchReport(@Field("name") String key);
}
