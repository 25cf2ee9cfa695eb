// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The SDK's error reporter: b() is the single reporter;
// a(code, message[, throwable]) records one error (kept in memory and logged; nothing is sent).
package com.tencent.tmsbeacon.a.b;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final List<String> reported = new CopyOnWriteArrayList<>();

    public static d_2 b() {
        return INSTANCE;
    }

    public void a(String code, String message) {
        a(code, message, null);
    }

    public void a(String code, String message, Throwable throwable) {
        reported.add(code + ": " + message);
        Log.w("beacon", code + ": " + message, throwable);
    }
}
