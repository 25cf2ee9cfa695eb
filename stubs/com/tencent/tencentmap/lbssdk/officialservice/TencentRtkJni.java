// Stand-in for the Tencent location SDK's RTK engine bridge (com.tencent.tencentmap.lbssdk.officialservice
// .TencentRtkJni, a native library in a location SDK newer than the 7.2.8 that Maven Central serves). This
// machine has no RTK engine and no GNSS receiver: startRtk answers 0 (not started; the app counts only 1
// as success), the other calls keep what they are given.
package com.tencent.tencentmap.lbssdk.officialservice;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TencentRtkJni {
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();
    private static volatile int logLevel;

    private TencentRtkJni() {
    }

    public static void setGlobalConfigStringValue(byte[] key, byte[] value) {
        CONFIG.put(new String(key, StandardCharsets.UTF_8), new String(value, StandardCharsets.UTF_8));
    }

    public static void startLog(int level) {
        logLevel = level;
    }

    public static int startRtk(String key, String pass, String deviceType, String deviceId, int rate, int mode,
                               int refMode, String ntripUrl, int coordType, String rtcmType) {
        return 0;
    }

    public static void stopRtk() {
    }
}
