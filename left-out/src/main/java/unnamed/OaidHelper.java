/*
 * When the class loads, it looks up a provider class by name through reflection, creates an
 * instance, and checks that the class has UDID, OAID, VAID and AAID getters taking a Context. The
 * class, the instance and the OAID method are kept in static fields for callers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidHelper {
    public static final Class idProviderClass;
    public static final Object idProvider;
    public static final Method getOaidMethod;

    static {
        Class providerClass = null;
        Object provider = null;
        Method oaidMethod = null;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = providerClass.newInstance();
            providerClass.getMethod("getUDID", Context.class);
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        idProviderClass = providerClass;
        idProvider = provider;
        getOaidMethod = oaidMethod;
    }
}
