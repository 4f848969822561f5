// Stand-in for the Bmob SDK's batch writer: one Bmob REST /1/batch call for the rows given.
package cn.bmob.v3;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.listener.QueryListListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Only inserts are batched in this stub; the Bmob SDK's BmobBatch also offers batched updates and
 * deletes.
 */
public class BmobBatch {
    private final List<BmobObject> inserts = new ArrayList<>();

    public BmobBatch insertBatch(List<BmobObject> objects) {
        inserts.addAll(objects);
        return this;
    }

    public void doBatch(QueryListListener<BatchResult> listener) {
        List<BmobObject> objects = new ArrayList<>(inserts);
        List<JsonObject> bodies = new ArrayList<>();
        JsonArray requests = new JsonArray();
        for (BmobObject object : objects) {
            JsonObject body = BmobClient.encode(object);
            bodies.add(body);
            JsonObject request = new JsonObject();
            request.addProperty("method", "POST");
            request.addProperty("path", "/1/" + object.collectionPath());
            request.add("body", body);
            requests.add(request);
        }
        JsonObject batch = new JsonObject();
        batch.add("requests", requests);
        BmobClient.enqueue(() -> BmobClient.call("POST", BmobClient.url("batch").build(), batch).getAsJsonArray(),
                (answers, e) -> {
                    List<BatchResult> results = null;
                    if (e == null) {
                        results = new ArrayList<>();
                        for (int i = 0; i < answers.size(); i++) {
                            JsonObject answer = answers.get(i).getAsJsonObject();
                            JsonObject flat = new JsonObject();
                            JsonElement success = answer.get("success");
                            JsonElement error = answer.get("error");
                            if (success != null && success.isJsonObject()) {
                                if (i < objects.size()) {
                                    objects.get(i).saved(success.getAsJsonObject(), bodies.get(i));
                                }
                            } else if (error != null && error.isJsonObject()) {
                                flat = error.getAsJsonObject();
                            }
                            results.add(BmobClient.GSON.fromJson(flat, BatchResult.class));
                        }
                    }
                    if (listener != null) {
                        listener.done(results, e);
                    }
                });
    }
}
