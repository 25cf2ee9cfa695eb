// Stand-in for the JPush core SDK's app key lookup (cn.jiguang.utils, not served): the key is the
// JPUSH_APPKEY meta-data of the app's manifest, as the SDK reads it; none gives "".
package cn.jiguang.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppKeyUtils {
    private AppKeyUtils() {
    }

    public static String getAppKey(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object key = metaData == null ? null : metaData.get("JPUSH_APPKEY");
            return key == null ? "" : String.valueOf(key);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
