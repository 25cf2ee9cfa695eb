/*
 * Two process-wide static flags that Logger reads on every check. debuggable has no setter and is
 * assigned directly.
 */
package rtk.provider;

/** The location SDK's debug and log flags (TencentLocationManagerOptions.setDebuggable / starRtkLog). */
public final class WithdrawLaunchBlock {
    public static boolean debuggable;

    public static boolean logEnabled;

    private WithdrawLaunchBlock() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
