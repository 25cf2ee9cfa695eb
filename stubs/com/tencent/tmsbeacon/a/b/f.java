// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. d() counts the SDK task failures.
package com.tencent.tmsbeacon.a.b;

import java.util.concurrent.atomic.AtomicInteger;

public final class f {
    private static final AtomicInteger FAILURES = new AtomicInteger();

    public static AtomicInteger d() {
        return FAILURES;
    }
}
