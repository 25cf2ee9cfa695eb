// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The update worker over the app context; a() runs one
// update (nothing to fetch on this machine).
package com.tencent.tmsqmsp.sdk.d;

import android.content.Context;

public final class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public void a() {
    }
}
