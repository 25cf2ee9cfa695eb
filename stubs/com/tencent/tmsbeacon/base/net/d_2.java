// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A failed network call: its code and message.
package com.tencent.tmsbeacon.base.net;

public final class d_2 {
    public final String code;
    public final String message;

    public d_2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code: " + code + ", msg: " + message;
    }
}
