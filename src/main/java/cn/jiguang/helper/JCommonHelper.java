/*
 * Static front door that sends every request for device data, kernel configuration and state
 * changes through one dispatcher, EventBridge, which hands an event id, an optional action, an
 * optional Bundle and extra arguments to PermissionUtils. Getters either dispatch their own event
 * or go through getData/getDataApi, which put a data id as the first extra argument of an
 * EVENT_DATA dispatch. Each getter checks the type of the returned Object and falls back to a
 * fixed default (empty string, "0*0", "0", false, null or a caller value) on a wrong type or any
 * Throwable, so none of them throws. Sync methods pack values into a Bundle and ignore the result.
 * initServerConfig registers a callback and sends EVENT_INFO at most once per process.
 * DataCollectorApi is a singleton whose persisted flag picks between the getData and getDataApi
 * paths.
 */
package cn.jiguang.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.commons.bridge.ContentRenderer;
import cn.jiguang.commons.bridge.PermissionUtils;
import cn.jiguang.utils.DelayedTask;
import cn.jiguang.log.HandlerHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公共帮助类，所有对外调用的数据或方法，统一走JCommonHelper。
 */
public class JCommonHelper {

    //============================ key ==========

    private static AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Public and non-final, so any code can reassign these keys; syncChannel reads channelKey at
     * call time, so a reassignment changes the key under which later channels are sent.
     */
    public static String enableDataKey = "ENABLE_DATA";
    public static String disableDataKey = "DISABLE_DATA";
    public static String channelKey = "KEY_CHANNEL";

    public static String platformTypeKey = "KEY_PLATFORM_TYPE";
    public static String platformRegIdKey = "KEY_PLATFORM_REGID";


    /**
     * Passes the package name and flag as extra arguments of EVENT_GET_PACKAGE_INFO. A null result
     * casts to null. Any other non-PackageInfo result throws ClassCastException, which is caught
     * and turned into null.
     */
    public static PackageInfo getPackageInfo(String packageName, int flag) {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_GET_PACKAGE_INFO, null, null, packageName, flag);
            return (PackageInfo) result;
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getPackageInfo: " + e.getMessage());
        }
        return null;
    }

    /**
     * 设备型号
     *
     * @return String
     */
    public static String getModel2() {
        // Reads EVENT_GET_MODEL through getData. Only a String result is returned. Anything else
        // gives an empty string, including the null that getData returns when its own dispatch
        // fails.
        try {
            Object result = getData(EventBridge.EVENT_GET_MODEL);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getModel() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getModel: " + e.getMessage());
        }
        return "";
    }


    /**
     * Same checks and fallbacks as getModel2. The difference is that it calls getDataApi, which
     * appends a true argument after the data id in the EVENT_DATA dispatch.
     */
    public static String getModelApi() {
        try {
            Object result = getDataApi(EventBridge.EVENT_GET_MODEL, true);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getModel() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getModel: " + e.getMessage());
        }
        return "";
    }


    /**
     * 获取充电状态
     *
     * @param defVal 获取失败时返回的默认值
     * @return -1: 未充电；充电时返回 plugged 值
     */
    public static int getChargedStatus2(int defVal) {
        // The result must be a JSONObject. For example, {"isCharging":true,"plugged":2} yields 2,
        // and {"isCharging":false,"plugged":2} yields -1. A missing isCharging reads as false and
        // gives -1. isCharging true with no plugged key also gives -1. Only a non-JSONObject
        // result or an exception returns defVal.
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_GET_CHARGED_STATE, null, null);
            if (result instanceof JSONObject) {
                JSONObject callbackEventObject = (JSONObject) result;
                boolean isCharging = callbackEventObject.optBoolean("isCharging");
                if (!isCharging) {
                    return -1;
                }
                return callbackEventObject.optInt("plugged", -1);
            } else {
                HandlerHolder.info("JCommonHelper", "getChargedStatus() returned non-Integer object: " + result);
                return defVal;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getChargedStatus: " + e.getMessage());
        }
        return defVal;
    }


    /**
     * 获取本地ssid
     */
    public static String getLocalSsid2() {
        // Returns the String delivered for EVENT_GET_SSID_LIST without change. Any non-String
        // result, or a failed getData call that yields null, becomes an empty string.
        try {
            Object result = getData(EventBridge.EVENT_GET_SSID_LIST);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getLocalSsid() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getLocalSsid: " + e.getMessage());
        }
        return "";
    }


    /**
     * Reads "sc" as a long from the config object. It is 0 when getConfig returns null, when the
     * key is absent, or when the value cannot be read as a number, because optLong defaults to 0.
     */
    public static long getConfigSc(int configId) {
        long versionCode = 0;
        final JSONObject callbackObject = getConfig(configId);
        if (callbackObject != null) {
            versionCode = callbackObject.optLong("sc");
        }
        return versionCode;
    }

    public static long getLongValue(String str) {
        return 0;
    }


    /**
     * 设备指纹
     *
     * @return String
     */
    public static String getFingerprint2() {
        // Same String-or-empty pattern as getModel2, using EVENT_GET_FINGERPRINT.
        try {
            Object result = getData(EventBridge.EVENT_GET_FINGERPRINT);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getFingerprint() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getFingerprint: " + e.getMessage());
        }
        return "";
    }


    /**
     * 获取本地 bssid
     *
     * @return 字符串
     */
    public static String getLocalBssid2() {
        // Same String-or-empty pattern, using EVENT_GET_BSSID_LIST. A String result is passed
        // through as delivered.
        try {
            Object result = getData(EventBridge.EVENT_GET_BSSID_LIST);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getLocalBssid() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getLocalBssid: " + e.getMessage());
        }
        return "";
    }


    /**
     * 屏幕分辨率，如：1080*1920。
     */
    public static String getResolution() {
        // Both failure paths return "0*0", which keeps the width*height shape shown in the
        // Javadoc. Callers that split on "*" still get two parts.
        try {
            Object result = getData(EventBridge.EVENT_GET_RESOLUTION);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getResolutione() returned non-String object: " + result);
                return "0*0";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getResolutione: " + e.getMessage());
        }
        return "0*0";
    }


    /**
     * The data id travels as the single extra argument of an EVENT_DATA dispatch, with no action
     * and no Bundle. A Throwable here yields null, so the instanceof checks in the callers treat a
     * failed dispatch the same as a wrong-typed result.
     */
    public static Object getData(int eventId) {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_DATA, null, null, eventId);
            return result;
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getData: " + e.getMessage());
        }
        return null;
    }


    /**
     * 获取 IMSI
     */
    public static String getImsi2(String defValue) {
        // Unlike the empty-string getters, a non-String or null result falls back to the caller's
        // defValue. getImeiOrEmpty-style wrappers rely on this.
        try {
            Object result = getData(EventBridge.EVENT_GET_IMSI);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getImsi() returned non-String object: " + result);
                return defValue;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getImsi: " + e.getMessage());
        }
        return defValue;
    }

    /**
     * IMEI 手机唯一标识码
     *
     * @return IMEI
     */
    public static String getImei2(String defValue) {
        // Falls back to the caller's defValue. getImeiOrEmpty passes "" for that default.
        try {
            Object result = getData(EventBridge.EVENT_GET_IMEI);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getImei() returned non-String object: " + result);
                return defValue;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getImei: " + e.getMessage());
        }
        return defValue;
    }


    /**
     * 屏幕尺寸
     *
     * @return String
     */
    public static String getScreenSize2() {
        // Falls back to "0" rather than an empty string when the result is not a String.
        try {
            Object result = getData(EventBridge.EVENT_GET_SCREEN_SIZE);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getScreenSize() returned non-String object: " + result);
                return "0";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getScreenSize: " + e.getMessage());
        }
        return "0";
    }


    /**
     * 获取网络运营商
     *
     * @return 网络运营商
     */
    public static String getNetworkOperator2(String defValue) {
        // Returns only a String result. Otherwise it returns defValue, which
        // getNetworkOperatorOrEmpty sets to "".
        try {
            Object result = getData(EventBridge.EVENT_GET_NETWORK_OPERATOR);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getNetworkOperator() returned non-String object: " + result);
                return defValue;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getNetworkOperator: " + e.getMessage());
        }
        return defValue;
    }

    /**
     * 空实现
     */
    public static void ignoreValue(String value) {
    }


    /**
     * 获取网络类型
     */
    public static String getIntNetworkType2(String defValue) {
        // Reads EVENT_GET_NETWORK_TYPE_NAME and accepts only a String. Any other type, or null,
        // yields defValue.
        try {
            Object result = getData(EventBridge.EVENT_GET_NETWORK_TYPE_NAME);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getIntNetworkType() returned non-Integer object: " + result);
                return defValue;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getIntNetworkType: " + e.getMessage());
        }
        return defValue;
    }

    /**
     * 内核配置 获取
     *
     * @param configId 配置id
     * @return JSONObject
     */
    public static JSONObject getConfig(int configId) {
        // Unlike the other getters, the result is cast without an instanceof check. A null result
        // passes through as null. A wrong type throws ClassCastException, which is caught while
        // jsonObject is still null, so null is returned in both cases.
        JSONObject jsonObject = null;
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_GET_CONFIG, null, null, configId);
            jsonObject = (JSONObject) result;
            HandlerHolder.debug("JCommonHelper", "getConfig: " + jsonObject);
            return jsonObject;
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getConfig: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Works like getData, but the extra arguments are (eventId, b). Every caller in this class
     * passes true for b. It returns null on any Throwable.
     */
    public static Object getDataApi(int eventId, boolean b) {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_DATA, null, null, eventId, b);
            return result;
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getData: " + e.getMessage());
        }
        return null;
    }


    /**
     * 同步 si
     *
     * @param securityInfo si
     */
    public static void syncSi(Bundle securityInfo) {
        // Forwards the caller's Bundle as the dispatch Bundle under EVENT_SET_SI. There is no
        // extra argument, and the result is discarded.
        try {
            HandlerHolder.debug("JCommonHelper", "si");
            EventBridge.dispatch(EventBridge.EVENT_SET_SI, null, securityInfo);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in si: " + e.getMessage());
        }
    }

    /**
     * 同步 cm
     *
     * @param callbackBundle cm
     */
    public static void syncCm(Bundle callbackBundle) {
        // Forwards the caller's Bundle under EVENT_SET_CM in the same way as syncSi. Failures are
        // only logged.
        try {
            HandlerHolder.debug("JCommonHelper", "cm");
            EventBridge.dispatch(EventBridge.EVENT_SET_CM, null, callbackBundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in cm: " + e.getMessage());
        }
    }

    /**
     * 获取FirstBoot
     */
    public static String getFirstBoot2(String defValue) {
        // Falls back to defValue for non-String or null results. getFirstBootOrEmpty passes "".
        try {
            Object result = getData(EventBridge.EVENT_GET_FIRST_BOOT);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getFirstBoot() returned non-String object: " + result);
                return defValue;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getFirstBoot: " + e.getMessage());
        }
        return defValue;
    }


    /**
     * 获取应用包名列表
     *
     * @param needSa needSa
     * @return list集合
     */
    public static List<String> getAppListDefault(int needSa) {
        // Calls getAppList with needSystem fixed to false and passes needSa through unchanged.
        return getAppList(false, needSa);
    }

    /**
     * The varargs array becomes the extra arguments of EVENT_SEND_ACTION, and the raw result is
     * returned unchecked. The overload taking (String, Bundle) is chosen only when the first
     * argument is a String, so the two sendAction methods do not clash.
     */
    public static Object sendAction(Bundle userConfig, Object... objects) {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_SEND_ACTION, null, userConfig, objects);
            return result;
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in sendAction: " + e.getMessage());
        }
        return null;
    }

    /**
     * 同步联网状态
     *
     * @param connected connected
     */
    public static void syncConnectedState(boolean connected) {
        // Several methods share EVENT_SYNC_DATA: this one, syncAuthState, syncChannel,
        // syncForegroundState and syncUserConfig. Each Bundle carries only its own key, so the
        // receiver can tell them apart only by which keys are present.
        try {
            HandlerHolder.debug("JCommonHelper", "syncConnectedState");
            Bundle bundle = new Bundle();
            bundle.putBoolean("connected", connected);
            EventBridge.dispatch(EventBridge.EVENT_SYNC_DATA, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in syncConnectedState: " + e.getMessage());
        }
    }

    /**
     * 同步鉴权状态
     *
     * @param auth auth
     */
    public static void syncAuthState(boolean auth) {
        // Sends only the "auth" key under EVENT_SYNC_DATA. Unlike its siblings it writes no debug
        // line before dispatching.
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("auth", auth);
            EventBridge.dispatch(EventBridge.EVENT_SYNC_DATA, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in syncAuthState: " + e.getMessage());
        }
    }


    /**
     * needSa goes as a boolean extra argument of EVENT_DEVICE_INFO. A JSONObject result is logged
     * at debug and returned. Anything else, or an exception, gives null.
     */
    public static JSONObject getDeviceInfo2(boolean needSa) {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_DEVICE_INFO, null, null, needSa);
            if (result instanceof JSONObject) {
                HandlerHolder.debug("JCommonHelper", "getDeviceInfo: " + result);
                return (JSONObject) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getDeviceInfo() returned non-JSONObject object: " + result);
                return null;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getDeviceInfo: " + e.getMessage());
        }
        return null;
    }


    /**
     * BaseBand 也叫基带版本。
     * 无线传输设备（手机）中基带运行所使用的基带软件其版本号。
     *
     * @return 基带版本
     */
    public static String getBaseBand2() {
        // Same String-or-empty pattern, using EVENT_GET_BASE_BAND through getData.
        try {
            Object result = getData(EventBridge.EVENT_GET_BASE_BAND);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getBaseBand() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getBaseBand: " + e.getMessage());
        }
        return "";
    }


    /**
     * 内核配置 获取
     *
     * @param configId 配置id
     * @return true 开启； false 不开启内核；
     */
    public static boolean isConfigEnabled(int configId) {
        // Delegates with useUserConfig true. The final call is isConfigEnable(configId, true,
        // true, false, false, false).
        return isConfigEnabledWithUser(configId, true);
    }

    /**
     * Makes the same call as isConfigEnabled, so the two return the same value for any configId.
     */
    public static boolean isConfigEnabledAlt(int configId) {
        return isConfigEnabledWithUser(configId, true);
    }

    /**
     * Fixes useRegisterPro to true and clears the foreground, frequency and count checks. Only the
     * user-config check stays up to the caller.
     */
    public static boolean isConfigEnabledWithUser(int configId, boolean useUserConfig) {
        return isConfigEnable(configId, useUserConfig, true, false, false, false);
    }

    /**
     * 内核配置 获取，同时校验前台状态
     *
     * @param configId      配置id
     * @param useUserConfig 是否需要检测用户配置
     * @return boolean
     */
    public static boolean isConfigEnabledWithRegister(int configId, boolean useUserConfig) {
        // Same as isConfigEnabledWithUser, except that useForeground is also true. For example,
        // (5, false) dispatches the arguments 5, false, true, true, false, false.
        return isConfigEnable(configId, useUserConfig, true, true, false, false);
    }

    /**
     * A non-null result that is not a List leaves appList null, so null is returned. A List is
     * cast unchecked, so a non-String element fails only when a caller reads it as a String.
     */
    public static List<String> getAppList(boolean needSystem, int needSa) {
        List<String> appList = null;
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_INSTALLED_APPS, null, null, needSystem, needSa);
            if (result != null) {
                if (result instanceof List) {
                    appList = (List<String>) result;
                }
                return appList;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getAppList: " + e.getMessage());
        }
        return appList;
    }


    /**
     * Sends serverTime under the key "serverTime" through EVENT_SYSTEM_STATE. The result is
     * ignored.
     */
    public static void onLogin(long serverTime) {
        try {
            HandlerHolder.debug("JCommonHelper", "onLogin");
            Bundle bundle = new Bundle();
            bundle.putLong("serverTime", serverTime);
            EventBridge.dispatch(EventBridge.EVENT_SYSTEM_STATE, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in onLogin: " + e.getMessage());
        }
    }

    /**
     * Packs uid, regId and password into one Bundle under EVENT_REGISTER_STATE. A null regId or
     * password is stored as null.
     */
    public static void onRegister(long uid, String password, String regId) {
        try {
            HandlerHolder.debug("JCommonHelper", "onRegister");
            Bundle bundle = new Bundle();
            bundle.putLong("uid", uid);
            bundle.putString("regId", regId);
            bundle.putString("password", password);
            EventBridge.dispatch(EventBridge.EVENT_REGISTER_STATE, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in onRegister: " + e.getMessage());
        }
    }

    /**
     * 初始化内核配置
     *
     * @param context 应用上下文
     */
    public static void initServerConfig(Context context) {
        // The app key is checked before the initialized flag. A null or empty key returns without
        // setting the flag, so a later call with a valid key can still run initialization.
        try {
            HandlerHolder.debug("JCommonHelper", "initServerConfig");
            String appKey = cn.jiguang.utils.AppKeyUtils.getAppKey(context);
            if (TextUtils.isEmpty(appKey)) {
                HandlerHolder.info("JCommonHelper", "initServerConfig appKey: " + appKey);
                return;
            }
            // The flag is set before the callback and initSdk run. Because initSdk swallows its
            // own exceptions, a failed EVENT_INFO dispatch still leaves the flag set, and later
            // calls do nothing.
            if (!initialized.get()) {
                initialized.set(true);
                // The callback is registered before EVENT_INFO is sent, so it is already in place
                // when the init event is handled.
                addCallback(new DpOffsetLayer());
                initSdk(context, appKey, cn.jiguang.base.SdkVersion.VERSION_NAME, cn.jiguang.base.SdkVersion.VERSION_CODE);
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in initServerConfig: " + e.getMessage());
        }
    }


    /**
     * This is the only dispatch in the class that passes a Context. It sends the app key together
     * with the SDK version name and code under the keys "jversion_name" and "jversion".
     */
    private static void initSdk(Context context, String appKey, String version, int versionCode) {
        try {
            HandlerHolder.debug("JCommonHelper", "initServerConfig imp");
            Bundle bundle = new Bundle();
            bundle.putString("appKey", appKey);
            bundle.putString("jversion_name", version);
            bundle.putInt("jversion", versionCode);
            EventBridge.dispatchWithContext(context, EventBridge.EVENT_INFO, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in init: " + e.getMessage());
        }
    }


    /**
     * Forwards the caller's Bundle unchanged under EVENT_SYNC_DATA. The keys inside it are
     * whatever the caller chose.
     */
    public static void syncUserConfig(Bundle bundle) {
        try {
            HandlerHolder.debug("JCommonHelper", "syncUserConfig");
            EventBridge.dispatch(EventBridge.EVENT_SYNC_DATA, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in syncUserConfig: " + e.getMessage());
        }
    }

    /**
     * Wraps EventBridge.registerCallback so that a registration failure only logs and does not
     * stop initServerConfig.
     */
    private static void addCallback(ContentRenderer jCallback) {
        try {
            EventBridge.registerCallback(jCallback);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in addCallback: " + e.getMessage());
        }
    }


    // <editor-fold defaultstate="collapsed" desc="1.同步数据到内核 ">

    /**
     * 同步渠道
     *
     * @param channel channel
     */
    public static void syncChannel(String channel) {
        // The channel is stored under the current value of channelKey. A null channel is put into
        // the Bundle as null.
        try {
            HandlerHolder.debug("JCommonHelper", "syncChannel");
            Bundle bundle = new Bundle();
            bundle.putString(channelKey, channel);
            EventBridge.dispatch(EventBridge.EVENT_SYNC_DATA, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in syncChannel: " + e.getMessage());
        }
    }

    // </editor-fold>

    public static void sendAction(String action, Bundle bundle) {
        // This is the only dispatch that passes a non-null action string. It uses
        // EVENT_DATA_CONFIG with no extra arguments and discards the result.
        try {
            EventBridge.dispatch(EventBridge.EVENT_DATA_CONFIG, action, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in sendAction: " + e.getMessage());
        }
    }

    /**
     * 同步前后台状态
     *
     * @param foreground 是否在前台
     */
    public static void syncForegroundState(boolean foreground) {
        // Sends only "isForeground" under EVENT_SYNC_DATA. The receiver cannot tell it apart from
        // other sync calls except by that key.
        try {
            HandlerHolder.debug("JCommonHelper", "syncForegroundState");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForeground", foreground);
            EventBridge.dispatch(EventBridge.EVENT_SYNC_DATA, null, bundle);
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in syncForegroundState: " + e.getMessage());
        }
    }


    /**
     * 内核配置 获取
     *
     * @param configId 配置id
     * @return true 开启
     */
    @SuppressLint("DefaultLocale")
    public static boolean isConfigEnable(int configId, boolean useUserConfig,
                                         boolean useRegisterPro, boolean useForeground,
                                         boolean useMethodFrq, boolean useMethodCount) {
        // The six parameters are sent in this fixed order as extra arguments. The receiver reads
        // them by position, so reordering them here changes their meaning. The format string uses
        // %d and %b without a Locale, which is what the DefaultLocale suppression covers.
        try {
            HandlerHolder.debug("JCommonHelper", String.format("Checking isConfigEnable, params: configId=%d, useUserConfig=%b, useRegisterPro=%b, useForeground=%b, useMethodFrq=%b, useMethodCount=%b",
                    configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount));

            Object result = EventBridge.dispatch(EventBridge.EVENT_IS_ENABLE_ONEMORE, null, null,
                    configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount);

            if (result instanceof Boolean) {
                HandlerHolder.debug("JCommonHelper", "isConfigEnable result: " + result);
                // Unboxes the Boolean result. Only a Boolean is trusted; any other type, including
                // null, gives false.
                return (boolean) result;
            } else {
                HandlerHolder.info("JCommonHelper", "isConfigEnable returned non-Boolean: " + result);
                return false;
            }
        } catch (Throwable e) {
            // An exception also yields false. A false return therefore means either that the
            // config is disabled or that the check failed, and the logs are the only way to tell
            // which.
            HandlerHolder.info("JCommonHelper", String.format("Exception in isConfigEnable (configId=%d): %s", configId, e.getMessage()));
        }
        return false;
    }

    /**
     * Sends EVENT_APPS_LIST with no extra arguments. A List is returned with an unchecked cast;
     * anything else gives null.
     */
    public static List<String> getAppPackageNames2() {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_APPS_LIST, null, null);
            if (result instanceof List) {
                return (List<String>) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getAppPackageNames() returned non-List object: " + result);
                return null;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getAppPackageNames: " + e.getMessage());
        }
        return null;
    }

    /**
     * Fixes needSa to false and passes through getDeviceInfo2's null-on-failure result.
     */
    public static JSONObject getDeviceInfoDefault() {
        return getDeviceInfo2(false);
    }

    /**
     * 获取 NcidBox
     */
    public static JSONObject getNcidBox2() {
        // Uses getData with EVENT_GET_NCID_BOX and returns only a JSONObject. Otherwise it returns
        // null.
        try {
            Object result = getData(EventBridge.EVENT_GET_NCID_BOX);
            if (result instanceof JSONObject) {
                return (JSONObject) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getNcidBox() returned non-JSONObject object: " + result);
                return null;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getNcidBox: " + e.getMessage());
        }
        return null;
    }

    /**
     * Dispatches EVENT_DATA with EVENT_GET_CACHE_ID directly instead of through getData, which
     * produces the same arguments. It returns the JSONArray, or null for null, wrong-typed or
     * failed results.
     */
    public static JSONArray getJsonArrayData() {
        JSONArray jsonArray = null;
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_DATA, null, null, EventBridge.EVENT_GET_CACHE_ID);
            if (result != null) {
                if (result instanceof JSONArray) {
                    jsonArray = (JSONArray) result;
                    return jsonArray;
                }
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in sendAction: " + e.getMessage());
        }
        return jsonArray;
    }

    /**
     * 获取设备名
     *
     * @return String
     */
    public static String getProduct2() {
        // Same String-or-empty pattern, using EVENT_GET_PRODUCT.
        try {
            Object result = getData(EventBridge.EVENT_GET_PRODUCT);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getProduct() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getProduct: " + e.getMessage());
        }
        return "";
    }

    /**
     * 设备MAC地址
     *
     * @return String
     */
    public static String getMac2() {
        // Same String-or-empty pattern, using EVENT_GET_MAC.
        try {
            Object result = getData(EventBridge.EVENT_GET_MAC);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getMac() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getMac: " + e.getMessage());
        }
        return "";
    }


    /**
     * 判断当前设备是否root
     *
     * @return 是否root
     */
    public static boolean getRootState2() {
        // Unboxes a Boolean result. Any other type, a null from getData, or an exception reports
        // false.
        try {
            Object result = getData(EventBridge.EVENT_GET_ROOT_STATE);
            if (result instanceof Boolean) {
                return (Boolean) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getRootState() returned non-Boolean object: " + result);
                return false;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getRootState: " + e.getMessage());
        }
        return false;
    }


    /**
     * Android ID
     *
     * @return Android ID
     */
    public static String getAndroidId2() {
        // Same String-or-empty pattern, using EVENT_GET_ANDROID_ID. DataCollectorApi.getAndroidId3
        // calls this when configControl is true.
        try {
            Object result = getData(EventBridge.EVENT_GET_ANDROID_ID);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getAndroidId() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getAndroidId: " + e.getMessage());
        }
        return "";
    }

    /**
     * Passes "" as the default, so a missing or non-String IMEI result comes back as an empty
     * string rather than null.
     */
    public static String getImeiOrEmpty() {
        return getImei2("");
    }

    /**
     * Passes "" as the default for the same empty-string fallback as getImeiOrEmpty.
     */
    public static String getFirstBootOrEmpty() {
        return getFirstBoot2("");
    }

    /**
     * Same String-or-empty pattern, using EVENT_GET_OS_VERSION.
     */
    public static String getOsVersionName2() {
        try {
            Object result = getData(EventBridge.EVENT_GET_OS_VERSION);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getOsVersionName() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getOsVersionName: " + e.getMessage());
        }
        return "";
    }

    /**
     * Same String-or-empty pattern, using EVENT_GET_TIME_ZONE.
     */
    public static String getTimeZone2() {
        try {
            Object result = getData(EventBridge.EVENT_GET_TIME_ZONE);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getTimeZone() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getTimeZone: " + e.getMessage());
        }
        return "";
    }


    /**
     * 设备厂商
     *
     * @return String
     */
    public static String getManufacturer2() {
        // Goes through getData. getManufacturerApi2 reads the same data id through getDataApi
        // instead.
        try {
            Object result = getData(EventBridge.EVENT_GET_MANUFACTURER_NAME);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getManufacturer() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getManufacturer: " + e.getMessage());
        }
        return "";
    }


    /**
     * Differs from getManufacturer2 only in using getDataApi with true. The checks and the
     * empty-string fallback are the same.
     */
    public static String getManufacturerApi2() {
        try {
            Object result = getDataApi(EventBridge.EVENT_GET_MANUFACTURER_NAME, true);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getManufacturerApi() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getManufacturerApi: " + e.getMessage());
        }
        return "";
    }

    /**
     * 语言类型
     *
     * @return 语言
     */
    public static String getLanguage2() {
        // Same String-or-empty pattern, using EVENT_GET_LANG.
        try {
            Object result = getData(EventBridge.EVENT_GET_LANG);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getLanguage() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getLanguage: " + e.getMessage());
        }
        return "";
    }


    /**
     * 获取设备品牌
     *
     * @return String
     */
    public static String getBrand2() {
        // Same String-or-empty pattern, using EVENT_GET_BRAND.
        try {
            Object result = getData(EventBridge.EVENT_GET_BRAND);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getBrand() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getBrand: " + e.getMessage());
        }
        return "";
    }

    /**
     * Same String-or-empty pattern, using EVENT_GET_ROM_VERSION.
     */
    public static String getRomVersion2() {
        try {
            Object result = getData(EventBridge.EVENT_GET_ROM_VERSION);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getRomVersion() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getRomVersion: " + e.getMessage());
        }
        return "";
    }


    /**
     * Same String-or-empty pattern, using EVENT_GET_OAID.
     */
    public static String getOaid2() {
        try {
            Object result = getData(EventBridge.EVENT_GET_OAID);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getOaid() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getOaid: " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取 Google Advertising ID
     *
     * @return String
     */
    public static String getGaid2() {
        // Same String-or-empty pattern, using EVENT_GET_GAID.
        try {
            Object result = getData(EventBridge.EVENT_GET_GAID);
            if (result instanceof String) {
                return (String) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getGaid() returned non-String object: " + result);
                return "";
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getGaid: " + e.getMessage());
        }
        return "";
    }

    /**
     * 网络运营商信息
     *
     * @return 网络运营商信息，获取失败时为空字符串
     */
    public static String getNetworkOperatorOrEmpty() {
        // Passes "" as the default, so a failed or wrong-typed result becomes an empty string, as
        // the Javadoc states.
        return getNetworkOperator2("");
    }

    /**
     * 获取充电状态
     *
     * @return -1: 未充电或获取失败；充电时返回 plugged 值
     */
    public static int getChargedStatusDefault() {
        // With a default of -1, the same value covers not charging, a missing plugged key, a
        // wrong-typed result and an exception.
        return getChargedStatus2(-1);
    }

    /**
     * Sends EVENT_LOCATION_GAODE with a single false extra argument. Only a Bundle result is
     * returned; otherwise it returns null.
     */
    public static Bundle getGps2() {
        try {
            Object result = EventBridge.dispatch(EventBridge.EVENT_LOCATION_GAODE, null, null, false);
            if (result instanceof Bundle) {
                return (Bundle) result;
            } else {
                HandlerHolder.info("JCommonHelper", "getGps() returned non-Bundle object: " + result);
                return null;
            }
        } catch (Throwable e) {
            HandlerHolder.info("JCommonHelper", "Exception in getGps: " + e.getMessage());
        }
        return null;
    }

    /**
     * This is the only path from this class to PermissionUtils. Every dispatch first logs its
     * event id and action at debug level.
     */
    public static class EventBridge {
        /**
         * It does not catch anything itself, so exceptions from PermissionUtils reach the caller.
         * Every caller in JCommonHelper wraps it in a catch of Throwable.
         */
        public static Object dispatch(int eventId, String action, Bundle bundle, Object... args) {
            HandlerHolder.debug("JCommonHelper", "onEvent: " + eventId + ", action:" + action);
            return PermissionUtils.dispatchEvent(eventId, action, bundle, args);
        }

        /**
         * Same as dispatch, but forwards a Context first. Only initSdk uses it, for EVENT_INFO.
         */
        public static Object dispatchWithContext(Context context, int eventId, String action, Bundle bundle, Object... args) {
            HandlerHolder.debug("JCommonHelper", "onEvent c: " + eventId + ", action:" + action);
            return PermissionUtils.dispatchEventWithContext(context, eventId, action, bundle, args);
        }

        /**
         * Registration goes straight to PermissionUtils.addCallback. addCallback in the outer
         * class supplies the exception handling.
         */
        public static void registerCallback(ContentRenderer jCallback) {
            PermissionUtils.addCallback(jCallback);
        }

        // 内核事件编号
        static final int EVENT_INFO = 10;
        static final int EVENT_SYNC_DATA = 11;
        static final int EVENT_REGISTER_STATE = 12;
        static final int EVENT_SYSTEM_STATE = 13;
        static final int EVENT_DATA = 14;
        static final int EVENT_SET_SI = 15;
        static final int EVENT_SET_CM = 16;
        static final int EVENT_GET_PACKAGE_INFO = 17;
        static final int EVENT_IS_ENABLE_ONEMORE = 18;
        static final int EVENT_LOCATION_GAODE = 19;
        static final int EVENT_APPS_LIST = 20;
        static final int EVENT_DEVICE_INFO = 21;
        static final int EVENT_INSTALLED_APPS = 22;
        static final int EVENT_GET_CONFIG = 24;
        static final int EVENT_DATA_CONFIG = 25;
        static final int EVENT_SEND_ACTION = 26;
        static final int EVENT_GET_CHARGED_STATE = 27;

        // 数据编号，配合 EVENT_DATA 使用
        static final int EVENT_GET_ANDROID_ID = 1001;
        /**
         * These data ids are never used as the eventId itself. getData, getDataApi and
         * getJsonArrayData put them as the first extra argument of an EVENT_DATA dispatch.
         */
        static final int EVENT_GET_BRAND = 1002;
        static final int EVENT_GET_FINGERPRINT = 1007;
        static final int EVENT_GET_LANG = 1009;
        static final int EVENT_GET_MAC = 1010;
        static final int EVENT_GET_MANUFACTURER_NAME = 1011;
        static final int EVENT_GET_MODEL = 1013;
        static final int EVENT_GET_OS_VERSION = 1014;
        static final int EVENT_GET_PRODUCT = 1015;
        static final int EVENT_GET_RESOLUTION = 1017;
        static final int EVENT_GET_ROM_VERSION = 1019;
        static final int EVENT_GET_SCREEN_SIZE = 1020;
        static final int EVENT_GET_CACHE_ID = 1022;
        static final int EVENT_GET_TIME_ZONE = 1026;
        static final int EVENT_GET_NCID_BOX = 1029;
        static final int EVENT_GET_FIRST_BOOT = 1032;
        static final int EVENT_GET_NETWORK_TYPE_NAME = 1504;
        static final int EVENT_GET_NETWORK_OPERATOR = 1506;
        static final int EVENT_GET_BSSID_LIST = 1601;
        static final int EVENT_GET_SSID_LIST = 1608;
        static final int EVENT_GET_OAID = 1900;
        static final int EVENT_GET_GAID = 1901;
        static final int EVENT_GET_BASE_BAND = 2001;
        static final int EVENT_GET_IMEI = 2004;
        static final int EVENT_GET_IMSI = 2005;
        static final int EVENT_GET_ROOT_STATE = 2500;
    }


    /**
     * A single process-wide instance holds the context from the first getInstance call and a flag
     * loaded from ConfigStore. Its getters route either to the outer getData-based methods or to
     * the private getDataApi-based fetchers, depending on that flag.
     */
    public static class DataCollectorApi {
        /**
         * volatile makes the double-checked locking in getInstance publish a fully constructed
         * instance to other threads.
         */
        private static volatile DataCollectorApi instance;
        /**
         * This is the context given to the first getInstance call. Contexts passed to later calls
         * are ignored once the instance exists.
         */
        private Context context;
        /**
         * When true, getters take the getData path (getBaseBand2, getAndroidId2, getResolution).
         * When false, they take the getDataApi path through the fetch methods.
         */
        private boolean configControl = false;


        public static DataCollectorApi getInstance(Context context) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances, which would read ConfigStore twice.
            if (instance == null) {
                synchronized (DataCollectorApi.class) {
                    if (instance == null) {
                        instance = new DataCollectorApi(context);
                    }
                }
            }
            return instance;
        }

        private static cn.jiguang.config.ConfigEntry<Boolean> buildConfigFlag(Context context) {
            // The store key is a fixed prefix plus the suffix DelayedTask.getKeySuffix returns for
            // this context. The entry name is "load_config" with a default of false.
            String imei = DelayedTask.getKeySuffix(context);
            String key = "cn.jiguang.sdk.common.core_middle_common_" + imei;
            return new cn.jiguang.config.ConfigEntry<>(key, "load_config", false);
        }


        /**
         * 构造函数
         */
        private DataCollectorApi(Context context) {
            this.context = context;
            // The persisted flag is read once, at construction. A later change in the store by
            // other code is not seen until a new process builds a new instance.
            configControl = cn.jiguang.config.ConfigStore.get(this.context, buildConfigFlag(context)).booleanValue();
            HandlerHolder.debug("DataCollectorDefaultApi", "isConfigControl:" + configControl);
        }


        /**
         * The change goes one way only: the store is written with true only when the field is
         * still false, and then the field becomes true. No method here sets it back to false, and
         * because it is persisted, later processes start with true.
         */
        public void setConfigControl() {
            HandlerHolder.debug("DataCollectorDefaultApi", "setConfigControl:" + configControl);
            if (configControl) {
            } else {
                cn.jiguang.config.ConfigStore.set(this.context,
                        new cn.jiguang.config.ConfigEntry[]{buildConfigFlag(context).withValue(true)});
            }
            configControl = true;
        }

        /**
         * Returns the in-memory copy. It is loaded at construction and changed only by
         * setConfigControl.
         */
        public boolean isConfigControl() {
            return configControl;
        }


        /**
         * Reads the baseband through getDataApi with true. A non-String result or an exception
         * gives an empty string, and the catch returns directly.
         */
        private static String fetchBaseBandApi() {
            try {
                HandlerHolder.debug("DataCollectorDefaultApi", "getBaseBandApi");
                Object baseBand = JCommonHelper.getDataApi(EventBridge.EVENT_GET_BASE_BAND, true);
                if (baseBand instanceof String) {
                    return (String) baseBand;
                } else {
                    HandlerHolder.info("DataCollectorDefaultApi", "getBaseBandApi() returned non-String object: " + baseBand);
                    return "";
                }
            } catch (Throwable e) {
                HandlerHolder.info("DataCollectorDefaultApi", "Exception in getBaseBandApi: " + e.getMessage());
                return "";
            }
        }

        /**
         * Same shape as fetchBaseBandApi, using EVENT_GET_ANDROID_ID. The empty-string fallback is
         * reached either from the else branch or after the catch.
         */
        private static String fetchAndroidIdApi() {
            try {
                HandlerHolder.debug("DataCollectorDefaultApi", "getAndroidIdApi");
                Object result = JCommonHelper.getDataApi(EventBridge.EVENT_GET_ANDROID_ID, true);
                if (result instanceof String) {
                    return (String) result;
                } else {
                    HandlerHolder.info("DataCollectorDefaultApi", "getAndroidIdApi() returned non-String object: " + result);
                    return "";
                }
            } catch (Throwable e) {
                HandlerHolder.info("DataCollectorDefaultApi", "Exception in getAndroidIdApi: " + e.getMessage());
            }
            return "";
        }

        /**
         * Falls back to "0*0", like the outer getResolution, so both paths give callers the same
         * width*height shape on failure.
         */
        private static String fetchResolutionApi() {
            try {
                HandlerHolder.debug("DataCollectorDefaultApi", "getAndroidIdApi");
                Object result = JCommonHelper.getDataApi(EventBridge.EVENT_GET_RESOLUTION, true);
                if (result instanceof String) {
                    return (String) result;
                } else {
                    HandlerHolder.info("DataCollectorDefaultApi", "getResolutioneApi() returned non-String object: " + result);
                    return "0*0";
                }
            } catch (Throwable e) {
                HandlerHolder.info("DataCollectorDefaultApi", "Exception in getResolutioneApi: " + e.getMessage());
            }
            return "0*0";
        }


        /**
         * BaseBand 也叫基带版本。
         * 无线传输设备（手机）中基带运行所使用的基带软件其版本号。
         *
         * @return 基带版本
         */
        public String getBaseBand3() {
            // When configControl is true this uses the outer getBaseBand2 (getData path).
            // Otherwise it uses fetchBaseBandApi (getDataApi with true). Both return an empty
            // string on failure.
            if (configControl) {
                return getBaseBand2();
            } else
            {
                HandlerHolder.debug("DataCollectorDefaultApi", "getBaseBandApi:" + configControl);
                return fetchBaseBandApi();
            }
        }


        /**
         * Android ID
         *
         * @return String
         */
        public String getAndroidId3() {
            // When configControl is true this calls the outer getAndroidId2. Otherwise it calls
            // fetchAndroidIdApi. Neither returns null.
            if (configControl) {
                return getAndroidId2();
            } else {
                return fetchAndroidIdApi();
            }
        }


        public String getResolution() {
            if (configControl) {
                // The JCommonHelper qualifier is required here. This instance method has the same
                // name and no parameters, so an unqualified getResolution() would call itself
                // recursively.
                return JCommonHelper.getResolution();
            } else {
                HandlerHolder.debug("DataCollectorDefaultApi", "getResolutioneApi:" + configControl);
                return fetchResolutionApi();
            }
        }

    }

}
