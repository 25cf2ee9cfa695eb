// Stand-in for the JPush core SDK's event bridge (cn.jiguang.commons.bridge, not served by Maven Central).
// The real bridge hands events to the SDK's native core; this one answers them itself: event 10 keeps the
// Context, 11 keeps synced settings, 17 looks up a package, 14 reads one device value by its data number
// (model, brand, maker, product, OS version, fingerprint, language, time zone, resolution, screen size,
// Android id). Other events answer null, which the callers treat as "no value". Every event also goes to
// the registered callbacks.
package cn.jiguang.commons.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PermissionUtils {
    private static final List<ContentRenderer> CALLBACKS = new CopyOnWriteArrayList<>();
    private static final Bundle SYNCED = new Bundle();
    private static volatile Context context;

    private PermissionUtils() {
    }

    public static void addCallback(ContentRenderer callback) {
        if (callback != null && !CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static Object dispatchEventWithContext(Context ctx, int eventId, String action, Bundle bundle, Object... args) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        return dispatchEvent(eventId, action, bundle, args);
    }

    public static Object dispatchEvent(int eventId, String action, Bundle bundle, Object... args) {
        for (ContentRenderer callback : CALLBACKS) {
            callback.onEvent(eventId, action, bundle);
        }
        switch (eventId) {
            case 10:
            case 11:
                if (bundle != null) {
                    synchronized (SYNCED) {
                        SYNCED.putAll(bundle);
                    }
                }
                return null;
            case 17:
                return packageInfo(args);
            case 14:
                return args != null && args.length > 0 && args[0] instanceof Integer ? data((Integer) args[0]) : null;
            default:
                return null;
        }
    }

    private static Object packageInfo(Object[] args) {
        Context ctx = context;
        if (ctx == null || args == null || args.length < 2 || !(args[0] instanceof String) || !(args[1] instanceof Integer)) {
            return null;
        }
        try {
            return ctx.getPackageManager().getPackageInfo((String) args[0], (Integer) args[1]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Object data(int dataId) {
        Context ctx = context;
        switch (dataId) {
            case 1001:
                return ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            case 1002:
                return Build.BRAND;
            case 1007:
                return Build.FINGERPRINT;
            case 1009:
                return Locale.getDefault().toString();
            case 1011:
                return Build.MANUFACTURER;
            case 1013:
                return Build.MODEL;
            case 1014:
                return Build.VERSION.RELEASE;
            case 1015:
                return Build.PRODUCT;
            case 1017:
            case 1020: {
                if (ctx == null) {
                    return null;
                }
                DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
                return metrics.widthPixels + "*" + metrics.heightPixels;
            }
            case 1026:
                return TimeZone.getDefault().getID();
            default:
                return null;
        }
    }
}
