// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A QIMEI request of one app key: a(c) its key, a(id)
// takes the id found, b(c) marks it done, c(c) counts the tries, c() tries again.
package com.tencent.tmsbeacon.qimei;

import java.util.concurrent.atomic.AtomicInteger;

public final class c_2 {
    private final String appKey;
    private final AtomicInteger tries = new AtomicInteger();
    private volatile String qimei;
    private volatile boolean done;

    public c_2(String appKey) {
        this.appKey = appKey;
    }

    public static String a(c_2 request) {
        return request.appKey;
    }

    public static void b(c_2 request) {
        request.done = true;
    }

    public static AtomicInteger c(c_2 request) {
        return request.tries;
    }

    public void a(String id) {
        qimei = id;
    }

    public void c() {
    }
}
