// Stand-in for the Tencent map SDK's logger (com.tencent.mapsdk.core.utils.log, part of a map SDK newer
// than the 4.3.9.9 that Maven Central serves): lines go to android.util.Log.
package com.tencent.mapsdk.core.utils.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
