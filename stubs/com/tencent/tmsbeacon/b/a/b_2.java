// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A pending upload of reports; a(u) runs it once (nothing is
// sent from this machine, the upload is just marked done).
package com.tencent.tmsbeacon.b.a;

public final class b_2 {
    private volatile boolean done;

    public static void a(b_2 upload) {
        upload.done = true;
    }
}
