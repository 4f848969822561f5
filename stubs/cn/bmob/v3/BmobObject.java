// Stand-in for the Bmob SDK's row base class: the caller's fields are the row's columns; save and
// update and delete go to the local server.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class BmobObject implements Serializable {
    private String objectId;
    /**
     * This stub sets createdAt and updatedAt only from save and update answers and has no getters
     * for them, unlike the Bmob SDK's BmobObject, which exposes getCreatedAt and getUpdatedAt.
     */
    private String createdAt;
    private String updatedAt;
    private transient String tableName;
    private transient Map<String, JsonObject> ops;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTableName() {
        return tableName != null ? tableName : BmobClient.tableOf(getClass());
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void increment(String key) {
        increment(key, 1);
    }

    public void increment(String key, Number by) {
        JsonObject op = ops().get(key);
        long amount = op != null && "Increment".equals(op.get("__op").getAsString()) ? op.get("amount").getAsLong() : 0;
        op = new JsonObject();
        op.addProperty("__op", "Increment");
        op.addProperty("amount", amount + by.longValue());
        ops().put(key, op);
    }

    public void save(SaveListener<String> listener) {
        JsonObject body = BmobClient.encode(this);
        String path = collectionPath();
        BmobClient.enqueue(
                () -> BmobClient.call("POST", BmobClient.url(path).build(), body).getAsJsonObject(),
                (result, e) -> {
                    if (e == null) {
                        saved(result, body);
                    }
                    if (listener != null) {
                        listener.done(e == null ? objectId : null, e);
                    }
                });
    }

    public void update(UpdateListener listener) {
        String id = objectId;
        if (id == null || id.isEmpty()) {
            BmobClient.enqueue(() -> {
                throw new BmobException(104, "objectId is missing: nothing to update");
            }, (result, e) -> {
                if (listener != null) {
                    listener.done(e);
                }
            });
            return;
        }
        JsonObject body = BmobClient.encode(this);
        String path = objectPath(id);
        BmobClient.enqueue(
                () -> BmobClient.call("PUT", BmobClient.url(path).build(), body).getAsJsonObject(),
                (result, e) -> {
                    if (e == null) {
                        updated(result, body);
                    }
                    if (listener != null) {
                        listener.done(e);
                    }
                });
    }

    public void delete(UpdateListener listener) {
        String id = objectId;
        BmobClient.enqueue(() -> {
            if (id == null || id.isEmpty()) {
                throw new BmobException(104, "objectId is missing: nothing to delete");
            }
            return BmobClient.call("DELETE", BmobClient.url(objectPath(id)).build(), null);
        }, (result, e) -> {
            if (listener != null) {
                listener.done(e);
            }
        });
    }

    String collectionPath() {
        return "classes/" + getTableName();
    }

    String objectPath(String id) {
        return collectionPath() + "/" + id;
    }

    Map<String, JsonObject> ops() {
        if (ops == null) {
            ops = new LinkedHashMap<>();
        }
        return ops;
    }

    void saved(JsonObject answer, JsonObject sent) {
        if (answer.has("objectId")) {
            objectId = answer.get("objectId").getAsString();
        }
        if (answer.has("createdAt")) {
            createdAt = answer.get("createdAt").getAsString();
            updatedAt = createdAt;
        }
        clearSentOps(sent);
    }

    void updated(JsonObject answer, JsonObject sent) {
        if (answer.has("updatedAt")) {
            updatedAt = answer.get("updatedAt").getAsString();
        }
        clearSentOps(sent);
    }

    private void clearSentOps(JsonObject sent) {
        if (ops != null) {
            ops.entrySet().removeIf(op -> op.getValue().equals(sent.get(op.getKey())));
        }
    }
}
