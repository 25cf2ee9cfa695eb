// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The QIMEI (device id) store: a(key) reads the stored id,
// a(time) records when it was checked, d() loads the store.
package com.tencent.tmsbeacon.qimei;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    private static final Map<String, String> IDS = new ConcurrentHashMap<>();
    private static volatile long checkedAt;

    public static void d() {
    }

    public static String a(String appKey) {
        return appKey == null ? null : IDS.get(appKey);
    }

    public static void a(long time) {
        checkedAt = time;
    }
}
