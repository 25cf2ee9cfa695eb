// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. e() gives the app information; j() and k() its package
// name and version name (set by the SDK's start; empty until then).
package com.tencent.tmsbeacon.a.c;

public final class f {
    private static final f INSTANCE = new f();
    public volatile String packageName = "";
    public volatile String versionName = "";

    public static f e() {
        return INSTANCE;
    }

    public String j() {
        return packageName;
    }

    public String k() {
        return versionName;
    }
}
