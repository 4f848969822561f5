/*
 * Retrofit interface that posts the map's entries as form-encoded fields to imagepp/v1/mergeface
 * and parses the reply as FacePpEntity.
 */
package unnamed;

import com.telnovan.huangmei.entity.gson.FacePpEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FacePpApi {
    @POST("imagepp/v1/mergeface")
    @FormUrlEncoded
    Call<FacePpEntity> mergeFace(@FieldMap Map<String, String> map);
}
