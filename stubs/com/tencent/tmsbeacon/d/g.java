// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A task holder: a(g) its pending task (or null); a(task)
// runs it.
package com.tencent.tmsbeacon.d;

public final class g {
    private volatile Runnable pending;

    public static Runnable a(g holder) {
        return holder.pending;
    }

    public void a(Runnable task) {
        pending = null;
        task.run();
    }
}
