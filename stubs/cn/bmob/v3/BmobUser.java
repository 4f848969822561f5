// Stand-in for the Bmob SDK's user row (table _User): sign-up, login, fetching the signed-in user
// again, and the signed-in user kept in the app's SharedPreferences so that it survives restarts.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Keeps the signed-in user as one JSON copy and refreshes it after sign-up, login, fetching and
 * updates of that same row. The copy lives in SharedPreferences when Bmob.context is set, and
 * otherwise in a static field. Only username, password and phone fields with password login are
 * modelled. The Bmob SDK's BmobUser also has email fields and SMS-code login, which this stub
 * lacks.
 */
public class BmobUser extends BmobObject {
    private static final String PREFS = "bmob_sdk";
    private static final String CURRENT_USER = "current_user";
    private static JsonObject memoryUser;

    private String username;
    private String password;
    private String mobilePhoneNumber;
    private Boolean mobilePhoneNumberVerified;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setMobilePhoneNumberVerified(Boolean mobilePhoneNumberVerified) {
        this.mobilePhoneNumberVerified = mobilePhoneNumberVerified;
    }

    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        JsonObject body = BmobClient.encode(this);
        BmobClient.enqueue(
                () -> BmobClient.call("POST", BmobClient.url("users").build(), body).getAsJsonObject(),
                (result, e) -> {
                    if (e == null) {
                        saved(result, body);
                        JsonObject user = body.deepCopy();
                        user.remove("password");
                        user.entrySet().removeIf(entry -> isOp(entry.getValue()));
                        for (Map.Entry<String, JsonElement> entry : result.entrySet()) {
                            user.add(entry.getKey(), entry.getValue());
                        }
                        user.add("updatedAt", user.get("createdAt"));
                        store(user);
                    }
                    if (listener != null) {
                        listener.done(e == null ? (T) this : null, e);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public <T> void login(SaveListener<T> listener) {
        String name = username == null ? "" : username;
        String secret = password == null ? "" : password;
        Class<?> wanted = listener == null ? null : BmobClient.typeArgument(listener, SaveListener.class);
        Class<?> type = wanted != null && BmobUser.class.isAssignableFrom(wanted) ? wanted : getClass();
        BmobClient.enqueue(
                () -> BmobClient.call("GET", BmobClient.url("login")
                        .addQueryParameter("username", name)
                        .addQueryParameter("password", secret).build(), null).getAsJsonObject(),
                (result, e) -> {
                    Object user = null;
                    if (e == null) {
                        store(result);
                        setObjectId(result.get("objectId").getAsString());
                        user = BmobClient.decode(result, type);
                    }
                    if (listener != null) {
                        listener.done((T) user, e);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public static <T> void fetchUserInfo(FetchUserInfoListener<T> listener) {
        JsonObject user = stored();
        String id = user == null || !user.has("objectId") ? "" : user.get("objectId").getAsString();
        Class<?> wanted = BmobClient.typeArgument(listener, FetchUserInfoListener.class);
        Class<?> type = wanted != null && BmobUser.class.isAssignableFrom(wanted) ? wanted : BmobUser.class;
        BmobClient.enqueue(
                () -> {
                    if (id.isEmpty()) {
                        throw new BmobException(104, "no user is signed in: nothing to fetch");
                    }
                    return BmobClient.call("GET", BmobClient.url("users").addPathSegment(id).build(), null).getAsJsonObject();
                },
                (result, e) -> {
                    Object fetched = null;
                    if (e == null) {
                        store(result);
                        fetched = BmobClient.decode(result, type);
                    }
                    listener.done((T) fetched, e);
                });
    }

    public static void logOut() {
        store(null);
    }

    public static <T> T getCurrentUser(Class<T> type) {
        JsonObject user = stored();
        return user == null ? null : BmobClient.decode(user, type);
    }

    @Override
    String collectionPath() {
        return "users";
    }

    @Override
    void updated(JsonObject answer, JsonObject sent) {
        super.updated(answer, sent);
        JsonObject user = stored();
        if (user == null || !user.has("objectId") || !user.get("objectId").getAsString().equals(getObjectId())) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            if (!entry.getKey().equals("password") && !isOp(entry.getValue())) {
                user.add(entry.getKey(), entry.getValue());
            }
        }
        if (answer.has("updatedAt")) {
            user.add("updatedAt", answer.get("updatedAt"));
        }
        store(user);
    }

    private static boolean isOp(JsonElement value) {
        return value.isJsonObject() && value.getAsJsonObject().has("__op");
    }

    private static SharedPreferences preferences() {
        Context context = Bmob.context;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized JsonObject stored() {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return memoryUser == null ? null : memoryUser.deepCopy();
        }
        String text = preferences.getString(CURRENT_USER, null);
        return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    private static synchronized void store(JsonObject user) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            memoryUser = user == null ? null : user.deepCopy();
        } else if (user == null) {
            preferences.edit().remove(CURRENT_USER).apply();
        } else {
            preferences.edit().putString(CURRENT_USER, BmobClient.GSON.toJson(user)).apply();
        }
    }
}
