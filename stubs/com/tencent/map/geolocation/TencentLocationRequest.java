// Stand-in for the Tencent location SDK's TencentLocationRequest. The served SDK (7.2.8, the newest that
// Maven Central has) lacks members the app calls (setLocMode, setAllowCache, setFirstLocationNeedAddress),
// so this class takes its place on the class path. It holds the request settings; the stand-in
// TencentLocationManager reads the interval.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private boolean allowGps;
    private int requestLevel = REQUEST_LEVEL_GEO;
    private boolean indoorLocationMode;
    private int locMode;
    private long interval = 5000L;
    private boolean allowCache = true;
    private boolean firstLocationNeedAddress;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setFirstLocationNeedAddress(boolean firstLocationNeedAddress) {
        this.firstLocationNeedAddress = firstLocationNeedAddress;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
