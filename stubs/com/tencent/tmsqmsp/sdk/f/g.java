// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The SDK's logger: d(tag, level, message).
package com.tencent.tmsqmsp.sdk.f;

public final class g {
    public static void d(String tag, int level, String message) {
        android.util.Log.println(level <= 2 ? android.util.Log.DEBUG : android.util.Log.WARN, tag, String.valueOf(message));
    }
}
