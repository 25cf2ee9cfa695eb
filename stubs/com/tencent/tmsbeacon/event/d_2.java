// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The event module: a(m) its store, b() tells it an event
// was stored.
package com.tencent.tmsbeacon.event;

import com.tencent.tmsbeacon.event.a.a_2;

public final class d_2 {
    private final a_2 store = new a_2();
    private int stored;

    public static a_2 a(d_2 module) {
        return module.store;
    }

    public void b() {
        stored++;
    }
}
