package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, which also hold the online config that HomeConfigLoader applies.
 */
public final class AppContextHolder {
    public static Context appContext;
    public static SharedPreferences prefs;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }
}
