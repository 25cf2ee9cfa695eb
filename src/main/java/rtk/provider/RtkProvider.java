/*
 * Feeds Android GNSS data to a native RTK engine and fetches correction and ephemeris data for it
 * over HTTPS. Start and stop are messages handled on the provider's looper. onStartup posts 6010
 * only in RTK modes. startRtk throttles restarts, calls the native start and, on success,
 * registers rtkListener and sets the static rtkRunning flag. That flag gates whether raw
 * measurements (6001) and fixes (6002) are formatted as text lines and pushed to the engine.
 * rtkListener routes NtripEvent requests to requestNtrip or requestNav, whose background HTTP
 * replies are decoded and handed to the engine through setGlobalConfigStringValue.
 */
package rtk.provider;
import util.AppContext;

import android.annotation.SuppressLint;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;
import com.tencent.tencentmap.lbssdk.officialservice.TxGposListener;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class RtkProvider extends BaseProvider {
    public static String defaultKey = "LocationSDKDefKey";                      //key

    public static String defaultPass = "LocationSDKDefPass";

    /**
     * Passed unchanged to the native start call as its rate argument; no other code here reads it.
     */
    public static int rate = 10;

    /**
     * Passed unchanged to the native start call.
     */
    public static int refMode = 0;

    public static boolean ntripEnabled = true; //是否允许向ntrip服务器请求

    public MerchantCardContent crypto = null;

    /**
     * Tri-state read from persisted settings in onStartup and updated by checkBeidouSupport; once
     * it is 1 it is never re-evaluated.
     */
    public static int beidouSupport = 0; //1支持北斗, -1不支持, 0未知

    public static String ntripUrl = "https://corssdk.map.qq.com";  //rtk服务器地址
    public static String rtcmType = "RTCM32";      //rtcm文件数据类型
    /**
     * Sent both to the native start call and as the coordType header of every ntrip request.
     */
    public static int coordType = 8002;   //坐标类型

    public static int locMode = 21;            //定位模式, 21或22时启动rtk
    public static void setLocMode(int mode) {
        // Maps the caller's mode onto the two RTK modes: 21 or 22 become 21 and 31 becomes 22, so
        // mode 31 on input starts RTK in mode 22.
        if (mode == 21 || mode == 22) locMode = 21;
        else if (mode == 31) locMode = 22;
        else {
            // Any other input disables RTK, because onStartup only starts when locMode is 21 or
            // 22; this branch returns before the log line.
            locMode = 20;
            return;
        }
        if (Logger.isInfoEnabled())
            Logger.info("RTK", "setLocMode:" + mode + "," + locMode);
    }

    public final int getLocModeValue() {
        return locMode;
    }

    public String deviceType = "LocationSDKDefType";
    public String deviceId = "LocationSDKDefId";
    public String channelId = "LocationSDKDefChannel";

    public static String getNtripUrl() {
        return ntripUrl;
    }

    public static String getRtcmType() {
        return rtcmType;
    }

    public static int getBeidouSupport(){return beidouSupport;}

    public TxGposListener gposListener;

    public RtkProvider(){
        crypto = CryptoServiceFactory.getInstance().getService(CryptoKeys.Scene.CORSSDK);
    }

    public long lastStartTime = 0;
    /**
     * Per-instance monitor that serialises startRtk and stopRtk, so lastStartTime and the native
     * start/stop calls never interleave.
     */
    public final byte[] lock = new byte[0];

    public void setGposListener(TxGposListener listener) {
        gposListener = listener;
    }

    @Override
    public void shutdown() {
        // Pending messages are removed before the stop is posted, so a queued or delayed 6010
        // cannot restart RTK after shutdown; doing it in the reverse order would also drop the
        // stop itself.
        MessageDispatcher.removeMessages(getMessageTarget());
        postMessage(6009,0);

        if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "shutdown rtkProvider");
    }

    @Override
    public int onStartup(Looper looper) {
        // Restores the BeiDou verdict saved earlier by checkBeidouSupport, defaulting to 0
        // (unknown).
        beidouSupport = CallbackFactory.getInt("LocationSDK","is_support_beidou",0);
        if (locMode == 21 || locMode == 22) {
            postMessage(6010, 0);
            if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "startup rtkProvider");
        } else {
            if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "not rtk mode");
        }
        return 0;
    }

    @Override
    public String getName() {
        return "TxRtkProvider";
    }

    @Override
    public void handleMessage(Message msg) throws Exception {
        switch (msg.what) {
            case 6001: { //GNSS观测数据
                GnssMeasurementsEvent event = (GnssMeasurementsEvent) msg.obj;
                String measurements = formatMeasurements(event);
                if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "setMeasureMent size:" + event.getMeasurements().size() + ",lenth:" + measurements.length());
                // The text is built and logged even when RTK is not running, but it reaches the
                // native engine only while rtkRunning is true.
                if (rtkRunning) TencentRtkJni.setGlobalConfigStringValue("measurement".getBytes(StandardCharsets.UTF_8), measurements.getBytes(StandardCharsets.UTF_8));
            }
                break;
            case 6002: { //GNSS定位结果
                Location location = (Location) msg.obj;
                String locationString = formatLocation(location);
                if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "setGnssLoc:" + locationString);
                if (rtkRunning) TencentRtkJni.setGlobalConfigStringValue("loc".getBytes(StandardCharsets.UTF_8), locationString.getBytes(StandardCharsets.UTF_8));
            }break;
            case 6010: //启动rtk
                // Runs on every 6010, including the delayed reposts from startRtk, so the listener
                // may be registered more than once.
                if (gposListener != null) {
                    RegTxGposListener.registTxGposListener(gposListener);
                }
                startRtk();
                break;
            case 6009: //停止rtk
                stopRtk();
                break;
            default:
        }
    }

    /**
     * Sends through MessageDispatcher to this provider's target, so handleMessage processes it on
     * the looper thread.
     */
    public void postMessage(int what, int arg1, int arg2, Object obj){
        MessageDispatcher.sendMessage(getMessageTarget(),what,arg1, arg2,obj);
    }

    /**
     * Static, so it is shared by every instance, while the lock guarding it is per instance.
     */
    public static boolean rtkRunning = false;

    public void stopRtk() {
        synchronized (lock) {
            TencentRtkJni.stopRtk();
            if (Logger.isInfoEnabled()) Logger.info("RTK", "stopRTK");
            EventDispatcher.getInstance().unregister(rtkListener);
            rtkRunning = false;
        }
    }

    public final void startRtk() {
        synchronized (lock) {
            // Elapsed wall-clock milliseconds since the last accepted start; it is 0 on the first
            // call, so the first start is never throttled.
            long ts = System.currentTimeMillis() - lastStartTime;
            if (ts < 5000) { //距上次启动不足5秒, 延迟再启动
                // Reposts the start with 6000 - ts as the second argument. For example, ts = 1200
                // gives 4800, which targets about 6000 ms after the previous start and so clears
                // the 5000 ms window.
                postMessage(6010, 6000 - ts);
                if (Logger.isDebugEnabled())
                    Logger.debug("TxRtkProvider", "timeFromStart:" + ts + ",startDelay");
                return;
            }
            // Recorded before the native call, so a failed start also counts toward the 5 s
            // throttle.
            lastStartTime = System.currentTimeMillis();

            // Underscores are stripped from the user id so that it adds none of its own to the
            // underscore-joined id built next; for example, user "ab_c" becomes
            // "abc_<deviceKey>_<channelId>".
            String uid = DeviceInfoProvider.getInstance(AppContext.get()).getInfo().getUserId().replaceAll("_", "");
            if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "getUserId, " + uid);
            uid = uid + "_" + DeviceInfoProvider.getInstance(AppContext.get()).getInfo().getDeviceKey() + "_" + SdkInfo.channelId;
            String type = DeviceUtils.getDeviceModel();
            // An empty model string keeps the previous deviceType, which is the default
            // placeholder on the first start.
            deviceType = type.isEmpty() ? deviceType : type;
            deviceId = uid;
            channelId = SdkInfo.channelId;
            if (Logger.isDebugEnabled()) Logger.debug("TxRtkProvider", "setDeviceInfo, UniID:" + deviceId + ", DeviceType:" + deviceType + ", ChannelId:" + channelId);

            int modeValue = getLocModeValue();
            TencentRtkJni.startLog(Logger.getNativeLogLevel());
            int ret = TencentRtkJni.startRtk(defaultKey, defaultPass, deviceType, deviceId, rate, modeValue, refMode, ntripUrl, coordType, rtcmType);
            // Only a return value of 1 counts as success; any other value leaves rtkRunning false
            // and no listener registered, so incoming measurements and fixes are not forwarded.
            if (ret == 1) {
                if (Logger.isInfoEnabled())
                    Logger.info("RTK", "startRtk succ," + defaultKey + "," + "***"
                            + "," + deviceType + "," + deviceId + "," + rate + "," + modeValue
                            + "," + refMode + "," + ntripUrl + "," + coordType + "," + rtcmType
                    );
                EventDispatcher.getInstance().register(rtkListener);
                rtkRunning = true;
            } else if (Logger.isInfoEnabled()) {
                Logger.info("RTK", "startRtk fail," + ret);
            }
        }
    }
    public EventListener rtkListener = new EventListener() {
        @Override
        public void onEvent(BaseEvent event) {
            // Only event 10007 is handled, and its request type selects the endpoint: 1002 goes to
            // ntrip and 1003 to navigation data. Other types are ignored.
            if (event.getEventId() == 10007) {
                NtripEvent ntripEvent = (NtripEvent) event;
                if (ntripEvent.getRequestType() == 1002) {
                    requestNtrip(ntripEvent.getAuth(), ntripEvent.getPayload());
                } else if (ntripEvent.getRequestType() == 1003) {
                    requestNav(ntripEvent.getAuth(), ntripEvent.getPayload());
                }
            }
        }
    };

    /**
     * An empty source, including the one returned for a null location, matches none of the three
     * values, so the result is false.
     */
    public static boolean isRtkAvailable(GnssLocation location) {
        String src = RtkProvider.getGnssSource(location);
        return src.equals("beidou") || src.equals("rtk") || src.equals("single");
    }

    public static void checkBeidouSupport(Object satelliteStatus){
        // A confirmed result is final, but -1 can still turn into 1 if a later status shows a
        // BeiDou satellite.
        if(beidouSupport==1) return;
        SatelliteStats statuses = WithdrawWayAction.getSatelliteStats(satelliteStatus);
        if (statuses.getBeidouCount() >= 1) {
            beidouSupport = 1;
            CallbackFactory.putInt("LocationSDK","is_support_beidou",beidouSupport);
        }else if(statuses.getTotalCount()>=12){//搜到12颗以上卫星仍无北斗, 判定为不支持
            beidouSupport = -1;
            CallbackFactory.putInt("LocationSDK","is_support_beidou",beidouSupport);
        }
    }

    public static String getGnssSource(GnssLocation location) {
        // The result is never null: it stays "" when the location, its extras or the gnss_source
        // value is missing or empty.
        String src = "";
        if (location == null) {
            if (Logger.isInfoEnabled())
                Logger.info("RTK", "location is null");
        } else {
            BaseBundle extras = location.getExtra();
            if (extras != null) {
                String tmp = extras.getString("gnss_source");
                if (tmp != null && !tmp.isEmpty()) {
                    src = tmp;
                }
            }
        }
        return src;
    }

    /**
     * 获取ntrip自定义登录参数和校准数据
     */
    public void requestNtrip(final String base64PlainData, final String postData) {

        // This flag gates only ntrip requests; requestNav does not check it.
        if (!ntripEnabled) {
            if (Logger.isDebugEnabled())
                Logger.debug("TxRtkProvider", "not allow ntrip");
            return;
        }

        if (Logger.isDebugEnabled())
            Logger.debug("TxRtkProvider", "requestNtripAsync " + postData);
        if (base64PlainData == null || postData == null || base64PlainData.isEmpty() || postData.isEmpty()) {
            if (Logger.isInfoEnabled())
                Logger.info("RTK", "param not valid, auth:" + base64PlainData + ", gga:" + postData);
            return;
        }

        // The auth string from the event is base64-decoded here and then run through the crypto
        // service together with a fresh random 16-byte key.
        byte[] ciphertext = Base64Util.decode(base64PlainData);
        if (ciphertext == null) {
            if (Logger.isInfoEnabled())
                Logger.info("RTK", "base64 decode fail");
            return;
        }

        if (crypto == null) {
            // The service is fetched again in case the constructor got null, so a later request
            // can still proceed.
            crypto = CryptoServiceFactory.getInstance().getService(CryptoKeys.Scene.CORSSDK);
        }
        // A new key is made for each request and captured by the callback, so each response is
        // decrypted with the key sent in its own request.
        final byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        byte[] plaintext = crypto.encrypt(ciphertext, key);
        if (plaintext == null || plaintext.length == 0) {
            if (Logger.isInfoEnabled())
                Logger.info("RTK", "rsa enc fail");
            return;
        }

        // The crypto service's output, base64-encoded, is what goes into the Basic Authorization
        // header.
        String authorization = Base64Util.encode(plaintext);
        final HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + authorization);
        headers.put("encryptType", "4");
        headers.put("coordType", String.valueOf(coordType));
        headers.put("deviceId", deviceId);
        headers.put("deviceType", deviceType);
        headers.put("channelId", SdkInfo.channelId);
        if (Logger.isInfoEnabled())
            Logger.info("RTK", "requestNtrip, gga:" + postData);

        TaskExecutor.execute(new UserViewModel() {
            @Override
            public void runTask() {

                 // The endpoint path is the RTCM type, for example ntripUrl + "/RTCM32" with the
                 // defaults. The body is the event's payload as UTF-8.
                 HttpRequester.post(ntripUrl + "/" + rtcmType, postData.getBytes(StandardCharsets.UTF_8), headers, new HttpRequester.Callback() {
                    @Override
                    public void onSuccess(byte[] data) {
                        //解析ntrip响应包, 响应错误返回错误码和错误信息
                        if (Logger.isInfoEnabled())
                            Logger.info("RTK", "ntrip recv, size: " + data.length);
                        // Replies of 128 bytes or less are treated as error text and only logged.
                        // Longer ones are base64 text that is AES-decrypted with the request key
                        // as both key and IV arguments, then unzipped.
                        if (data.length > 128) {
                            byte[] encrypted = Base64Util.decode(new String(data));
                            byte[] decrypted = AesUtil.decrypt(encrypted, key, key);
                            if (decrypted == null || decrypted.length == 0) {
                                if (Logger.isInfoEnabled())
                                    Logger.info("RTK", "aes decode fail");
                                return;
                            }
                            byte[] unzipped = ZipUtil.unzip(decrypted);
                            if (unzipped == null || unzipped.length == 0) {
                                if (Logger.isInfoEnabled())
                                    Logger.info("RTK", "unzip fail");
                            } else {
                                if (Logger.isDebugEnabled())
                                    Logger.debug("TxRtkProvider", "ntrip decode succ, size:" + unzipped.length);
                                // Only a non-empty unzipped result reaches the engine; any earlier
                                // failure just logs and drops the reply.
                                TencentRtkJni.setGlobalConfigStringValue("ntrip".getBytes(StandardCharsets.UTF_8), unzipped);
                            }
                        } else if (Logger.isInfoEnabled())
                            Logger.info("RTK", "ntrip error, " + new String(data));
                    }

                    @Override
                    public void onFailure(String err) {
                        if (Logger.isInfoEnabled())
                            Logger.info("RTK", "requestNtrip failed ,desc=" + err);
                    }
                });
            }
        });
    }

    public void requestNav(final String base64PlainData, final String ephSystem) {
        if (base64PlainData == null || ephSystem == null || base64PlainData.isEmpty() || ephSystem.isEmpty()) {
            if (Logger.isInfoEnabled())
                Logger.info("RTK", "param not valid, auth:" + base64PlainData + ", ephSystem:" + ephSystem);
        }
        final HashMap<String, String> headers = new HashMap<String, String>();
        // Unlike requestNtrip, the auth string is placed in the header as received, with no
        // decoding or encryption, and encryptType is 3 instead of 4.
        headers.put("Authorization", "Basic " + base64PlainData);
        headers.put("encryptType", "3");
        headers.put("ephSystem", ephSystem);
        headers.put("channelId", SdkInfo.channelId);
        if (Logger.isInfoEnabled())
            Logger.info("RTK", "requestNav, ephSystem:" + ephSystem + ", channelId:" + SdkInfo.channelId);

        TaskExecutor.execute(new UserViewModel() {
            @Override
            public void runTask() {
                // The host here is fixed rather than taken from ntripUrl, and the request body is
                // empty; ephSystem is carried only in a header.
                HttpRequester.postRaw("https://corssdk.map.qq.com" + "/" + "ephdata", new byte[0], headers, new HttpRequester.Callback() {
                    @Override
                    public void onSuccess(byte[] data) {
                        // The reply is unzipped directly with no decryption. Only a null result is
                        // rejected, so an empty array is still passed to the engine.
                        byte[] plaintext = ZipUtil.unzip(data);
                        if (plaintext == null) {
                            if (Logger.isInfoEnabled())
                                Logger.info("RTK", "unzip fail");
                            return;
                        }
                        if (Logger.isInfoEnabled())
                            Logger.info("RTK", "requestNav succ, size:" + plaintext.length);
                        TencentRtkJni.setGlobalConfigStringValue("nav".getBytes(StandardCharsets.UTF_8), plaintext);
                    }

                    @Override
                    public void onFailure(String err) {
                        if (Logger.isInfoEnabled())
                            Logger.info("RTK", "requestNav fail, " + err);
                    }
                });
            }
        });
    }

    @SuppressLint("NewApi")
    public String formatMeasurements(GnssMeasurementsEvent event) {
        // Builds one "Raw" line per measurement and repeats the shared clock fields on every line;
        // an empty measurement collection yields "".
        StringBuffer sb = new StringBuffer();
        int cnt = 0;
        Collection<GnssMeasurement> gnssCollection = event.getMeasurements();
        GnssClock gnssClock = event.getClock();
        for (GnssMeasurement gnss : gnssCollection) {
            // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale. Where
            // a clock field is absent, the int 0 in the conditional is promoted to 0.0 when the
            // other branch is a double, so the matching %f still receives a double and the format
            // does not throw.
            String txt = String.format(Locale.ENGLISH,
                    "Raw,%d,%d,%d,%f,%d,%f,%f,%f,%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f",
                    SystemClock.elapsedRealtime(),
                    gnssClock.getTimeNanos(),
                    gnssClock.hasLeapSecond() ? gnssClock.getLeapSecond() : 0,
                    gnssClock.hasTimeUncertaintyNanos() ? gnssClock.getTimeUncertaintyNanos() : 0,
                    gnssClock.getFullBiasNanos(),
                    gnssClock.hasBiasNanos() ? gnssClock.getBiasNanos() : 0,
                    gnssClock.hasBiasUncertaintyNanos() ? gnssClock.getBiasUncertaintyNanos() : 0,
                    gnssClock.hasDriftNanosPerSecond() ? gnssClock.getDriftNanosPerSecond() : 0,
                    gnssClock.hasDriftUncertaintyNanosPerSecond() ? gnssClock.getDriftUncertaintyNanosPerSecond() : 0,
                    gnssClock.getHardwareClockDiscontinuityCount(),
                    gnss.getSvid(),
                    gnss.getTimeOffsetNanos(),
                    gnss.getState(),
                    gnss.getReceivedSvTimeNanos(),
                    gnss.getReceivedSvTimeUncertaintyNanos(),
                    gnss.getCn0DbHz(),
                    gnss.getPseudorangeRateMetersPerSecond(),
                    gnss.getPseudorangeRateUncertaintyMetersPerSecond(),
                    gnss.getAccumulatedDeltaRangeState(),
                    gnss.getAccumulatedDeltaRangeMeters(),
                    gnss.getAccumulatedDeltaRangeUncertaintyMeters(),
                    gnss.getCarrierFrequencyHz(),
                    gnss.getCarrierCycles(),
                    gnss.getCarrierPhase(),
                    gnss.getCarrierPhaseUncertainty(),
                    gnss.getMultipathIndicator(),
                    gnss.getSnrInDb(),
                    gnss.getConstellationType(),
                    0.0);
            // The counter marks the last measurement of the event, so the engine sees
            // ",TXEPOCHEND" once per event, after the final line; for three measurements only the
            // third line gets it.
            if (++cnt == gnssCollection.size()) {
                txt += ",TXEPOCHEND";
            }
            sb.append(txt);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * The source is always "gps". The line carries two times: the current wall clock first, then
     * the fix's own timestamp.
     */
    public String formatLocation(Location location) {
        String source = "gps";
        return String.format(Locale.ENGLISH, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n",
                source,
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getSpeed(),
                location.getAccuracy(),
                location.getBearing(),
                System.currentTimeMillis(),
                location.getTime());
    }

}
