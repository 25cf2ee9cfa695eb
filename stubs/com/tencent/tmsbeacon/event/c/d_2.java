// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. a(type) names an event type.
package com.tencent.tmsbeacon.event.c;

public final class d_2 {
    public static String a(int eventType) {
        return eventType == 1 ? "realtime" : "normal";
    }
}
