/*
 * Once, when this class is first initialized, loads an identifier provider class by reflection,
 * creates an instance and caches both with its getOAID(Context) method in static fields; any
 * failure is only logged.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class DeviceIdReflector {
    public static Class providerClass;
    public static Object providerInstance;
    public static Method oaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            // If getUDID is absent, the catch runs before oaidMethod is assigned, so oaidMethod
            // stays null.
            providerClass.getMethod("getUDID", Context.class);
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }
}
