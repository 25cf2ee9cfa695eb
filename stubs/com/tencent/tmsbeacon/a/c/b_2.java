// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. d: whether the device is rooted (the SDK's check; false here).
package com.tencent.tmsbeacon.a.c;

public final class b_2 {
    public static volatile boolean d;
}
