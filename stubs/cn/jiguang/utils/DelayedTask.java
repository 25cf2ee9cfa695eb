// Stand-in for a JPush core SDK utility (cn.jiguang.utils, not served): getKeySuffix gives the per-device
// suffix of the SDK's stored keys, here the device's ANDROID_ID ("" when there is none).
package cn.jiguang.utils;

import android.content.Context;
import android.provider.Settings;

public final class DelayedTask {
    private DelayedTask() {
    }

    public static String getKeySuffix(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
