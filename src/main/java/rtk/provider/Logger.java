/*
 * Decides from WithdrawLaunchBlock's two flags which log levels are on. info and debug write
 * whenever they are called, so callers check the gate first.
 */
package rtk.provider;

import android.util.Log;

/** The location SDK's log gate (switched by TencentLocationManagerOptions through WithdrawLaunchBlock). */
public final class Logger {
    private Logger() {
    }

    public static boolean isInfoEnabled() {
        return WithdrawLaunchBlock.logEnabled || WithdrawLaunchBlock.debuggable;
    }

    public static boolean isDebugEnabled() {
        return WithdrawLaunchBlock.debuggable;
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** The level handed to the native engine's log: android.util.Log's levels. */
    public static int getNativeLogLevel() {
        // Debug outranks info. debuggable alone gives DEBUG (3), logEnabled alone gives INFO (4),
        // and neither gives ASSERT (7), the highest level.
        if (isDebugEnabled()) return Log.DEBUG;
        if (isInfoEnabled()) return Log.INFO;
        return Log.ASSERT;
    }
}
