// Stand-in for the Bmob SDK's SMS codes: the local server makes the code and writes it to its log
// (no SMS is sent); verifying checks it there.
package cn.bmob.v3;

import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

public class BmobSMS {
    public static void requestSMSCode(String phone, String template, QueryListener<Integer> listener) {
        JsonObject body = new JsonObject();
        body.addProperty("mobilePhoneNumber", phone);
        body.addProperty("template", template);
        BmobClient.enqueue(() -> BmobClient.call("POST", BmobClient.url("requestSmsCode").build(), body)
                        .getAsJsonObject().get("smsId").getAsInt(),
                (smsId, e) -> {
                    if (listener != null) {
                        listener.done(smsId, e);
                    }
                });
    }

    public static void verifySmsCode(String phone, String code, UpdateListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("mobilePhoneNumber", phone);
        BmobClient.enqueue(() -> BmobClient.call("POST", BmobClient.url("verifySmsCode")
                        .addPathSegment(code == null ? "" : code).build(), body),
                (answer, e) -> {
                    if (listener != null) {
                        listener.done(e);
                    }
                });
    }
}
