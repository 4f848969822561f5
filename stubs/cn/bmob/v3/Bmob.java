// Stand-in for the Bmob SDK's entry point: keeps the app context. The Bmob REST server is the local
// server named by the setting kun.server (a Java system property, read at each request).
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static Context context;

    public static void initialize(Context context, String appKey) {
        Context application = context.getApplicationContext();
        Bmob.context = application != null ? application : context;
    }

    public static String getServerUrl() {
        return BmobClient.server() + "/1/";
    }
}
