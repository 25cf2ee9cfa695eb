// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A network answer: status code and body.
package com.tencent.tmsbeacon.base.net;

public final class BResponse {
    public final int code;
    public final byte[] body;

    public BResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "BResponse{code=" + code + ", body=" + (body == null ? "null" : new String(body)) + "}";
    }
}
