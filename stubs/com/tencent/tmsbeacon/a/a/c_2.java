// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. One message of the SDK's message bus: its id and data.
package com.tencent.tmsbeacon.a.a;

public final class c_2 {
    public final int id;
    public final Object data;

    public c_2(int id, Object data) {
        this.id = id;
        this.data = data;
    }
}
