// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The SDK's entry point: getContext() the context it was
// started with (null until then).
package com.tencent.tmsqmsp.sdk.app;

import android.content.Context;

public final class QmspSDK {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }
}
