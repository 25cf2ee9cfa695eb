// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. l() gives the device information; q() its model.
package com.tencent.tmsbeacon.a.c;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 l() {
        return INSTANCE;
    }

    public String q() {
        return android.os.Build.MODEL;
    }
}
