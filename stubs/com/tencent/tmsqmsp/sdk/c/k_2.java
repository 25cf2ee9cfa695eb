// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. A repeating SDK job; d(k) runs one round of it.
package com.tencent.tmsqmsp.sdk.c;

public final class k_2 {
    private final Runnable round;

    public k_2(Runnable round) {
        this.round = round;
    }

    public static void d(k_2 job) {
        job.round.run();
    }
}
