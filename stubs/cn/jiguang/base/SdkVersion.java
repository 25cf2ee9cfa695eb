// Stand-in for the JPush core SDK's version constants (cn.jiguang.base, not served); the version of this
// stand-in set.
package cn.jiguang.base;

public final class SdkVersion {
    public static final String VERSION_NAME = "stand-in-1.0";
    public static final int VERSION_CODE = 100;

    private SdkVersion() {
    }
}
