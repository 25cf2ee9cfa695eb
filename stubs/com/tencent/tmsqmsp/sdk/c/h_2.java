// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. a(context) refreshes the SDK's callback id for this
// app; b() does it with the SDK's own context (nothing when the SDK has none).
package com.tencent.tmsqmsp.sdk.c;

import android.content.Context;

import com.tencent.tmsqmsp.sdk.app.QmspSDK;

public final class h_2 {
    private static volatile String packageName;

    public static void a(Context context) {
        packageName = context.getPackageName();
    }

    public static void b() {
        Context context = QmspSDK.getContext();
        if (context != null) {
            a(context);
        }
    }
}
