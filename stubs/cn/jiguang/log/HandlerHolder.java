// Stand-in for the JPush core SDK's logger (cn.jiguang.log, not served by Maven Central): debug and info
// lines go to android.util.Log.
package cn.jiguang.log;

import android.util.Log;

public final class HandlerHolder {
    private HandlerHolder() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
