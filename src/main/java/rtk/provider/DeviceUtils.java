/*
 * Reports the device model name.
 */
package rtk.provider;

import android.os.Build;

/** The location SDK's device facts. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        // A null model becomes an empty string.
        return model == null ? "" : model;
    }
}
