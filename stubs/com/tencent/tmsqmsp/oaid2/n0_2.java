// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. An OAID request: a(n) its callback, b(n) its context.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public final class n0_2 {
    private final Context context;
    private final IVendorCallback callback;

    public n0_2(Context context, IVendorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static IVendorCallback a(n0_2 request) {
        return request.callback;
    }

    public static Context b(n0_2 request) {
        return request.context;
    }
}
