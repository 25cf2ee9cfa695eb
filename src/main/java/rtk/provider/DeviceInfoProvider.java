/*
 * Builds the device identity once per process and hands the same Info to every caller. The user id
 * lives in the LocationSDK preferences file, so it survives restarts until the app's data is
 * cleared.
 */
package rtk.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/** The location SDK's device identity: a per-install user id and the device's ANDROID_ID as key. */
public final class DeviceInfoProvider {
    private static DeviceInfoProvider instance;

    private final Info info;

    private DeviceInfoProvider(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            // A random UUID without its dashes gives 32 hex characters. It is made and saved only
            // when no id is stored yet.
            userId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", userId).apply();
        }
        String deviceKey = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so getDeviceKey never returns null.
        info = new Info(userId, deviceKey == null ? "" : deviceKey);
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context counts; later contexts are ignored. The application
            // context is kept when there is one, so the singleton does not hold on to an Activity.
            instance = new DeviceInfoProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Info getInfo() {
        return info;
    }

    public static final class Info {
        private final String userId;
        private final String deviceKey;

        Info(String userId, String deviceKey) {
            this.userId = userId;
            this.deviceKey = deviceKey;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceKey() {
            return deviceKey;
        }
    }
}
