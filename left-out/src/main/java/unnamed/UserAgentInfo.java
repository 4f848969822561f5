/*
 * Builds one shared instance at class load holding an id and a user-agent string. The id is the
 * current time in milliseconds followed by a random number from 0 to 998, so its length varies.
 * The debuggable check uses the cached flag when present and otherwise reads the application flags
 * and caches them. A missing context or a failed read means not debuggable, and that outcome is
 * not cached.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class UserAgentInfo {
    public static final UserAgentInfo INSTANCE = new UserAgentInfo();
    public final String uniqueId;
    public final String userAgent;

    public UserAgentInfo() {
        Random random = new Random();
        long currentTimeMillis = System.currentTimeMillis();
        this.uniqueId = "" + currentTimeMillis + random.nextInt(999);
        Boolean cached = MiscUtilsKt.debuggableCache;
        boolean debuggable;
        if (cached != null) {
            debuggable = cached;
        } else {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                try {
                    // 2 = ApplicationInfo.FLAG_DEBUGGABLE
                    debuggable = (context.getApplicationInfo().flags & 2) != 0;
                    MiscUtilsKt.debuggableCache = debuggable;
                } catch (Exception e) {
                    debuggable = false;
                }
            } else {
                debuggable = false;
            }
        }
        this.userAgent = "QiniuAndroid" + (debuggable ? "_Debug" : "") + "/8.11.0 ("
                + MiscUtilsKt.getOsVersion() + "; " + MiscUtilsKt.getDeviceInfo() + "; " + this.uniqueId;
    }
}
