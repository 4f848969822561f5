package unnamed;

import com.telnovan.huangmei.entity.gson.FacePpEntity;

import java.util.Map;

public interface FacePpApi {
    /**
     * Each call posts the given map form-encoded to the merge endpoint.
     */
    @PostPath("imagepp/v1/mergeface")
    @FormEncoded
    ApiCall<FacePpEntity> mergeFace(@FieldParams Map<String, String> map);
}
