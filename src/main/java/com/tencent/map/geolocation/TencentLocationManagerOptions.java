/*
 * Keeps process-wide static settings for the location manager: two keys, several feature flags and
 * a Bundle of string extras. setExtraData sends each recognized key to one place: the Bundle,
 * isForeground, startCoreLog, or static state in LogFileManager and CoreLogger. getExtraDataForKey
 * reads back only the three flags stored in the Bundle. Every field is static, so a value set here
 * is seen by every caller in the process.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;
import android.text.TextUtils;

import rtk.provider.CoreLogger;
import rtk.provider.LogFileManager;
import rtk.provider.WithdrawLaunchBlock;

public class TencentLocationManagerOptions {
    public static boolean uploadGpsForNavi;
    public static boolean loadLibraryEnabled = true;
    public static String key = "";
    public static String extraKey = "";
    public static boolean startCoreLog = false;

    public static String getKey() {
        return key;
    }

    /**
     * Null or empty input returns false and keeps the previous key; otherwise it stores the key
     * and returns true.
     */
    public static boolean setKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        TencentLocationManagerOptions.key = key;
        return true;
    }
    public static boolean isUploadGpsForNavi() {
        return uploadGpsForNavi;
    }

    public static void setUploadGpsForNavi(boolean uploadGpsForNavi) {
        TencentLocationManagerOptions.uploadGpsForNavi = uploadGpsForNavi;
    }

    public static boolean isLoadLibraryEnabled() {
        return loadLibraryEnabled;
    }

    public static String getExtraKey() {
        return extraKey;
    }

    /**
     * Follows the same rule as setKey: null or empty input leaves extraKey unchanged and returns
     * false.
     */
    public static boolean setExtraKey(String extrakey) {
        if (TextUtils.isEmpty(extrakey)) {
            return false;
        }
        TencentLocationManagerOptions.extraKey = extrakey;
        return true;
    }
    public static void setLoadLibraryEnabled(boolean enabled) {
        loadLibraryEnabled = enabled;
    }
    /**
     * Holds only string values, and getExtraDataForKey reads them back with "false" as the
     * default.
     */
    public static Bundle extraData = new Bundle();

    public static void setDebuggable(final boolean debuggable) {
        WithdrawLaunchBlock.debuggable = debuggable;
    }

    public static void starRtkLog(final boolean loggable) {
        WithdrawLaunchBlock.setLogEnabled(loggable);
    }
    public static boolean isForeground = true;

    public static void setExtraData(final String key, final String value) {
        // "isBaGun" also writes its value to both listener-disable flags, so setting it to "true"
        // turns all three on at once.
        if ("isBaGun".equals(key)) {
            extraData.putString("isBaGun", value);
            extraData.putString("disableNmeaListener", value);
            extraData.putString("disableStatusListener", value);
        } else if ("totalLogFilesMaxSize".equals(key)) {
            // Integer.parseInt throws NumberFormatException for non-numeric text. Values under 10
            // MiB (10485760 bytes) are silently ignored, so "5242880" leaves the limit as it was.
            int sizeByte = Integer.parseInt(value);
            if (sizeByte >= 10 * 1024 * 1024) {
                LogFileManager.maxSizeBytesOfAllLogFiles = sizeByte;
            }
        } else if ("foreground".equals(key)) {
            // Boolean.parseBoolean gives true only for "true", in any case; any other text, or
            // null, gives false.
            isForeground = Boolean.parseBoolean(value);
        } else if ("startCoreLog".equals(key)) {
            TencentLocationManagerOptions.startCoreLog = Boolean.parseBoolean(value);
            // The CoreLogger singleton is started or stopped on every call, with no check of its
            // current state.
            if (TencentLocationManagerOptions.startCoreLog) {
                CoreLogger.getInstance().start();
            } else {
                CoreLogger.getInstance().stop();
            }
        } else if ("disableNmeaListener".equals(key)) {
            extraData.putString("disableNmeaListener", value);
        } else if ("disableStatusListener".equals(key)) {
            extraData.putString("disableStatusListener", value);
        }
    }

    public static String getExtraDataForKey(final String key) {
        // Any other key returns an empty string. This includes "foreground" and "startCoreLog",
        // which setExtraData accepts but does not store in the Bundle.
        String ret = "";
        if ("isBaGun".equals(key)) {
            ret = extraData.getString("isBaGun", "false");
        } else if ("disableNmeaListener".equals(key)) {
            ret = extraData.getString("disableNmeaListener", "false");
        } else if ("disableStatusListener".equals(key)) {
            ret = extraData.getString("disableStatusListener", "false");
        }
        return ret;
    }
}
