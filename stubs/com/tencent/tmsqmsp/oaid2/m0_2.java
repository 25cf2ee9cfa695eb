// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The vendor OAID service: a() whether the device has one
// (this machine has none), a(context) the OAID it gives.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public final class m0_2 {
    public static boolean a() {
        return false;
    }

    public static String a(Context context) {
        return "";
    }
}
