// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The QIMEI SDK: its id (none until the SDK gets one)
// and the listeners waiting for it.
package com.tencent.tmsbeacon.qimei;

import java.util.ArrayList;
import java.util.List;

public final class QimeiSDK {
    public final List<IAsyncQimeiListener> qimeiListeners = new ArrayList<>();
    private volatile Qimei qimei;

    public Qimei getQimei() {
        return qimei;
    }

    public void logQimeiCallbackError(Throwable throwable) {
        android.util.Log.w("beacon", "[Qimei] callback error", throwable);
    }
}
