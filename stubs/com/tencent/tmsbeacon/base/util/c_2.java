// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The SDK's logger: a(..) debug lines (format with args),
// b(..) errors, a(Throwable) a stack trace.
package com.tencent.tmsbeacon.base.util;

import android.util.Log;

public final class c_2 {
    private static final String TAG = "beacon";

    public static void a(String tag, String format, Object... args) {
        Log.d(TAG, tag + " " + (args == null || args.length == 0 ? format : String.format(format, args)));
    }

    public static void a(String tag, int level, String format, Object... args) {
        a(tag, format, args);
    }

    public static void a(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void b(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.e(TAG, tag + " " + message);
    }
}
