// Stand-in for the Bmob SDK's query builder: builds the Bmob REST where/order/limit/skip/keys/include
// query and BQL calls; the table comes from the listener's type argument.
package cn.bmob.v3;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SQLQueryListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;

import okhttp3.HttpUrl;

public class BmobQuery<T> {
    private final JsonObject where = new JsonObject();
    private String order;
    private String keys;
    private String include;
    private int limit = -1;
    private int skip = -1;
    private String sql;
    private Object[] preparedParams;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        JsonElement json = BmobClient.value(value);
        where.add(key, json == null ? JsonNull.INSTANCE : json);
        return this;
    }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        return condition(key, "$ne", BmobClient.value(value));
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return condition(key, "$gt", BmobClient.value(value));
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        return condition(key, "$gte", BmobClient.value(value));
    }

    public BmobQuery<T> addWhereContainedIn(String key, Collection<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(BmobClient.value(value));
        }
        return condition(key, "$in", array);
    }

    public BmobQuery<T> addWhereExists(String key) {
        return condition(key, "$exists", new JsonPrimitive(true));
    }

    public BmobQuery<T> addWhereDoesNotExists(String key) {
        return condition(key, "$exists", new JsonPrimitive(false));
    }

    public BmobQuery<T> addWhereContains(String key, String value) {
        return condition(key, "$regex", new JsonPrimitive(literalPattern(value)));
    }

    public BmobQuery<T> addWhereRelatedTo(String key, BmobPointer pointer) {
        JsonObject related = new JsonObject();
        related.add("object", BmobClient.GSON.toJsonTree(pointer));
        related.addProperty("key", key);
        where.add("$relatedTo", related);
        return this;
    }

    public BmobQuery<T> or(List<BmobQuery<T>> queries) {
        JsonArray any = new JsonArray();
        for (BmobQuery<T> query : queries) {
            any.add(query.where.deepCopy());
        }
        where.add("$or", any);
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> addQueryKeys(String keys) {
        this.keys = keys;
        return this;
    }

    public BmobQuery<T> include(String include) {
        this.include = include;
        return this;
    }

    public void setSQL(String sql) {
        this.sql = sql;
    }

    public void setPreparedParams(Object[] params) {
        this.preparedParams = params;
    }

    public void findObjects(FindListener<T> listener) {
        HttpUrl.Builder url;
        Class<? extends BmobObject> type;
        try {
            type = BmobClient.entityType(listener, FindListener.class);
            url = BmobClient.url("classes/" + BmobClient.tableOf(type));
        } catch (Exception e) {
            fail(e, (result, error) -> listener.done(null, error));
            return;
        }
        if (where.size() > 0) {
            url.addQueryParameter("where", BmobClient.GSON.toJson(where));
        }
        if (order != null && !order.isEmpty()) {
            url.addQueryParameter("order", order);
        }
        if (limit >= 0) {
            url.addQueryParameter("limit", String.valueOf(limit));
        }
        if (skip > 0) {
            url.addQueryParameter("skip", String.valueOf(skip));
        }
        if (keys != null && !keys.isEmpty()) {
            url.addQueryParameter("keys", keys);
        }
        if (include != null && !include.isEmpty()) {
            url.addQueryParameter("include", include);
        }
        HttpUrl built = url.build();
        Class<? extends BmobObject> entity = type;
        BmobClient.enqueue(() -> {
            JsonElement answer = BmobClient.call("GET", built, null);
            return BmobClient.decodeAll(answer.getAsJsonObject().get("results"), entity);
        }, (result, e) -> listener.done(cast(result), e));
    }

    public void getObject(String objectId, QueryListener<T> listener) {
        HttpUrl.Builder url;
        Class<? extends BmobObject> type;
        try {
            type = BmobClient.entityType(listener, QueryListener.class);
            url = BmobClient.url("classes/" + BmobClient.tableOf(type) + "/" + objectId);
        } catch (Exception e) {
            fail(e, (result, error) -> listener.done(null, error));
            return;
        }
        if (keys != null && !keys.isEmpty()) {
            url.addQueryParameter("keys", keys);
        }
        if (include != null && !include.isEmpty()) {
            url.addQueryParameter("include", include);
        }
        HttpUrl built = url.build();
        Class<? extends BmobObject> entity = type;
        BmobClient.enqueue(() -> BmobClient.decode(BmobClient.call("GET", built, null).getAsJsonObject(), entity),
                (result, e) -> listener.done(cast(result), e));
    }

    public void doSQLQuery(SQLQueryListener<T> listener) {
        HttpUrl built;
        try {
            JsonArray values = new JsonArray();
            if (preparedParams != null) {
                for (Object param : preparedParams) {
                    values.add(BmobClient.value(param));
                }
            }
            built = BmobClient.url("cloudQuery")
                    .addQueryParameter("bql", sql == null ? "" : sql)
                    .addQueryParameter("values", BmobClient.GSON.toJson(values)).build();
        } catch (Exception e) {
            fail(e, (result, error) -> listener.done(null, error));
            return;
        }
        BmobClient.enqueue(() -> {
            JsonObject answer = BmobClient.call("GET", built, null).getAsJsonObject();
            // Unlike the Bmob SDK, this stub keeps only the count and drops the returned rows. The
            // SDK's BmobQueryResult also hands the matched rows back through getResults().
            JsonObject counted = new JsonObject();
            if (answer.has("count")) {
                counted.add("count", answer.get("count"));
            } else if (answer.has("results") && answer.get("results").isJsonArray()) {
                counted.addProperty("count", answer.getAsJsonArray("results").size());
            }
            BmobQueryResult<T> result = cast(BmobClient.GSON.fromJson(counted, BmobQueryResult.class));
            return result;
        }, (result, e) -> listener.done(result, e));
    }

    private BmobQuery<T> condition(String key, String operator, JsonElement value) {
        JsonElement existing = where.get(key);
        JsonObject condition;
        if (existing != null && existing.isJsonObject() && !existing.getAsJsonObject().has("__type")) {
            condition = existing.getAsJsonObject();
        } else {
            condition = new JsonObject();
            where.add(key, condition);
        }
        condition.add(operator, value == null ? JsonNull.INSTANCE : value);
        return this;
    }

    private static String literalPattern(String text) {
        StringBuilder pattern = new StringBuilder();
        for (char c : String.valueOf(text).toCharArray()) {
            if ("\\^$.|?*+()[]{}".indexOf(c) >= 0) {
                pattern.append('\\');
            }
            pattern.append(c);
        }
        return pattern.toString();
    }

    private static <R> void fail(Exception e, BmobClient.Done<R> done) {
        BmobClient.enqueue(() -> {
            if (e instanceof BmobException) {
                throw (BmobException) e;
            }
            throw new BmobException(BmobClient.OTHER_ERROR, String.valueOf(e));
        }, done);
    }

    @SuppressWarnings("unchecked")
    private static <R> R cast(Object value) {
        return (R) value;
    }
}
