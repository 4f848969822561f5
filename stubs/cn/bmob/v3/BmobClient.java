// Stand-in for the Bmob SDK's transport: Bmob REST calls to the server named by the setting kun.server,
// made off the main thread, with the callbacks posted back to the main thread; and the JSON form of
// the caller's entity classes.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class BmobClient {
    static final String DEFAULT_SERVER = "http://127.0.0.1:8377";
    static final int OTHER_ERROR = 9015;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "bmob-request");
        thread.setDaemon(true);
        return thread;
    });

    interface Work<R> {
        R run() throws BmobException;
    }

    interface Done<R> {
        void done(R result, BmobException e);
    }

    private BmobClient() {
    }

    static String server() {
        String base = System.getProperty("kun.server", DEFAULT_SERVER).trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    static HttpUrl.Builder url(String path) {
        HttpUrl url = HttpUrl.parse(server() + "/1/" + path);
        if (url == null) {
            throw new IllegalArgumentException("bad server address: " + server());
        }
        return url.newBuilder();
    }

    static <R> void enqueue(Work<R> work, Done<R> done) {
        WORKERS.execute(() -> {
            R result = null;
            BmobException error = null;
            try {
                result = work.run();
            } catch (BmobException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new BmobException(OTHER_ERROR, String.valueOf(e));
            }
            R finalResult = result;
            BmobException finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> done.done(finalResult, finalError));
        });
    }

    static JsonElement call(String method, HttpUrl url, JsonElement body) throws BmobException {
        RequestBody requestBody = body == null ? null : RequestBody.create(GSON.toJson(body), JSON);
        Request request = new Request.Builder().url(url).method(method, requestBody).build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!response.isSuccessful()) {
                if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
                    JsonObject error = json.getAsJsonObject();
                    throw new BmobException(error.get("code").getAsInt(),
                            error.has("error") ? error.get("error").getAsString() : "error " + response.code());
                }
                throw new BmobException(OTHER_ERROR, "HTTP " + response.code());
            }
            return json;
        } catch (IOException e) {
            throw new BmobException(OTHER_ERROR, String.valueOf(e));
        } catch (RuntimeException e) {
            throw new BmobException(OTHER_ERROR, "bad answer: " + e);
        }
    }

    static String tableOf(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
    }

    static Class<?> typeArgument(Object listener, Class<?> base) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> type = listener.getClass();
        while (type != null && type != Object.class) {
            Class<?> parent = type.getSuperclass();
            Type generic = type.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
                TypeVariable<?>[] variables = parent.getTypeParameters();
                for (int i = 0; i < arguments.length && i < variables.length; i++) {
                    Type argument = arguments[i];
                    while (argument instanceof TypeVariable && bindings.containsKey(argument)) {
                        argument = bindings.get(argument);
                    }
                    bindings.put(variables[i], argument);
                }
            }
            if (parent == base) {
                Type argument = bindings.get(base.getTypeParameters()[0]);
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return null;
            }
            type = parent;
        }
        return null;
    }

    static Class<? extends BmobObject> entityType(Object listener, Class<?> base) throws BmobException {
        Class<?> type = typeArgument(listener, base);
        if (type == null || !BmobObject.class.isAssignableFrom(type)) {
            throw new BmobException(OTHER_ERROR, "the table is unknown: the listener names no BmobObject class");
        }
        return type.asSubclass(BmobObject.class);
    }

    static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !names.add(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    static JsonObject encode(BmobObject object) {
        JsonObject json = new JsonObject();
        for (Field field : fields(object.getClass())) {
            if (field.getDeclaringClass() == BmobObject.class) {
                continue;
            }
            try {
                JsonElement value = value(field.get(object));
                if (value != null) {
                    json.add(field.getName(), value);
                }
            } catch (IllegalAccessException | RuntimeException ignored) {
            }
        }
        for (Map.Entry<String, JsonObject> op : object.ops().entrySet()) {
            json.add(op.getKey(), op.getValue().deepCopy());
        }
        return json;
    }

    static JsonElement value(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BmobObject) {
            BmobObject target = (BmobObject) value;
            if (target.getObjectId() == null) {
                return null;
            }
            return GSON.toJsonTree(new BmobPointer(target));
        }
        if (value instanceof BmobRelation) {
            JsonObject op = GSON.toJsonTree(value).getAsJsonObject();
            return op.has("__op") ? op : null;
        }
        return GSON.toJsonTree(value);
    }

    static <T> T decode(JsonObject json, Class<T> type) {
        T object = instantiate(type);
        for (Field field : fields(type)) {
            JsonElement value = json.get(field.getName());
            if (value == null || value.isJsonNull()) {
                continue;
            }
            Class<?> fieldType = field.getType();
            try {
                if (BmobObject.class.isAssignableFrom(fieldType)) {
                    if (value.isJsonObject()) {
                        field.set(object, decode(value.getAsJsonObject(), fieldType));
                    }
                } else if (fieldType != BmobRelation.class) {
                    field.set(object, GSON.fromJson(value, field.getGenericType()));
                }
            } catch (IllegalAccessException | RuntimeException ignored) {
            }
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    static <T> T instantiate(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            try {
                Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
                Field field = unsafeType.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                return (T) unsafeType.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
            } catch (ReflectiveOperationException | RuntimeException inner) {
                throw new IllegalStateException("cannot create " + type.getName(), inner);
            }
        }
    }

    static <T> List<T> decodeAll(JsonElement results, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (results != null && results.isJsonArray()) {
            for (JsonElement row : results.getAsJsonArray()) {
                if (row.isJsonObject()) {
                    list.add(decode(row.getAsJsonObject(), type));
                }
            }
        }
        return list;
    }
}
