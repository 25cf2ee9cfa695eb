// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. An OAID provider connection; a(m) releases it.
package com.tencent.tmsqmsp.oaid2;

public final class m_2 {
    private volatile boolean connected = true;

    public static void a(m_2 connection) {
        connection.connected = false;
    }
}
