// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. a(message) writes an SDK log line.
package com.tencent.tmsbeacon.base.util;

public final class e_2 {
    public static void a(String message) {
        android.util.Log.d("beacon", String.valueOf(message));
    }
}
