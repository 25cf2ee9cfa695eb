// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The id source: a() whether it is supported (no vendor id
// service on this machine), a(context) the VAID, b(context) the OAID.
package com.tencent.tmsqmsp.sdk.g.g;

import android.content.Context;

public final class b_2 {
    public static boolean a() {
        return false;
    }

    public static String a(Context context) {
        return "";
    }

    public static String b(Context context) {
        return "";
    }
}
