// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. The SDK's worker registry: i() the registry, a(worker)
// keeps one worker.
package com.tencent.tmsqmsp.sdk.c;

import com.tencent.tmsqmsp.sdk.d.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f {
    private static final f INSTANCE = new f();
    private final List<c_2> workers = new CopyOnWriteArrayList<>();
    private final g reportTask = new g(() -> {
        for (c_2 worker : workers) {
            worker.a();
        }
    });

    public static f i() {
        return INSTANCE;
    }

    public g b() {
        return reportTask;
    }

    public void a(c_2 worker) {
        workers.add(worker);
    }
}
