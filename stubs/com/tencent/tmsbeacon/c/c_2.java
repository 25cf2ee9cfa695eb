// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A start task over the app context; a() runs it (nothing
// to report on this machine).
package com.tencent.tmsbeacon.c;

import android.content.Context;

public final class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public void a() {
    }
}
