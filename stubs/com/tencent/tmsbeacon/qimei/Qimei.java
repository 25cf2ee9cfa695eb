// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A QIMEI device id (old and new form).
package com.tencent.tmsbeacon.qimei;

public final class Qimei {
    private final String qimei16;
    private final String qimei36;

    public Qimei(String qimei16, String qimei36) {
        this.qimei16 = qimei16;
        this.qimei36 = qimei36;
    }

    public boolean isEmpty() {
        return (qimei16 == null || qimei16.isEmpty()) && (qimei36 == null || qimei36.isEmpty());
    }
}
