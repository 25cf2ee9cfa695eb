// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. An id request: a(c) its callback, b(c) its context.
package com.tencent.tmsqmsp.sdk.g.g;

import android.content.Context;

import com.tencent.tmsqmsp.oaid2.IVendorCallback;

public final class c_2 {
    private final Context context;
    private final IVendorCallback callback;

    public c_2(Context context, IVendorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static IVendorCallback a(c_2 request) {
        return request.callback;
    }

    public static Context b(c_2 request) {
        return request.context;
    }
}
