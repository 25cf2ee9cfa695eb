/*
 * Holds one mutable static string that any code can overwrite at any time.
 */
package rtk.provider;

/** The location SDK's channel id. */
public final class SdkInfo {
    public static String channelId = "LocationSDKDefChannel";

    private SdkInfo() {
    }
}
