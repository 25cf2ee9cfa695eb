// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. A scheduled SDK task; a(force) runs it.
package com.tencent.tmsqmsp.sdk.c;

public final class g {
    private final Runnable work;

    public g(Runnable work) {
        this.work = work;
    }

    public void a(boolean force) {
        work.run();
    }
}
