// Stand-in for the Tencent location SDK's TencentLocationManager. The served SDK (7.2.8, the newest that
// Maven Central has) needs its native locator and a device, and lacks setUserAgreePrivacy, which the app
// calls, so this class takes its place on the class path. It is the "device": it reports the location
// kept in the app's SharedPreferences file "standin_location" (keys latitude, longitude as strings; name,
// address, nation, province, city, district, street, cityCode), which a setting screen, a test or adb
// writes. A request is answered on the given looper: with that location (error 0), or, when no latitude
// and longitude are set, with no location and ERROR_UNKNOWN (404). Listeners registered through
// requestLocationUpdates hear the location again each time the setting changes, until removeUpdates.
package com.tencent.map.geolocation;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TencentLocationManager {
    public static final String PREFS = "standin_location";

    private static TencentLocationManager instance;
    private static volatile boolean userAgreePrivacy;

    private final Context app;
    private final SharedPreferences prefs;
    private final Map<TencentLocationListener, Handler> listeners = new ConcurrentHashMap<>();
    private final SharedPreferences.OnSharedPreferenceChangeListener settingListener = (p, key) -> {
        for (Map.Entry<TencentLocationListener, Handler> entry : listeners.entrySet()) {
            deliver(entry.getKey(), entry.getValue());
        }
    };

    private TencentLocationManager(Context context) {
        this.app = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(settingListener);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One manager per application: a new application (a test's fresh install) reads its own setting.
        if (instance == null || instance.app != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /**
     * Empty in this stub: nothing is posted, while the SDK shows this notification to keep
     * locating in the background.
     */
    public void enableForegroundLocation(int notificationId, Notification notification) {
    }

    /**
     * The request is ignored here, so its interval and level change nothing, unlike the SDK.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        deliver(listener, handler(looper));
        // Always 0 (started) in this stub; the SDK answers a nonzero error code when it cannot
        // start locating.
        return 0;
    }

    /**
     * Updates come only on setting changes, never on the request's interval as with the SDK.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = handler(looper);
        listeners.put(listener, handler);
        deliver(listener, handler);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private static Handler handler(Looper looper) {
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private void deliver(TencentLocationListener listener, Handler handler) {
        if (listener == null) {
            return;
        }
        Location location = userAgreePrivacy ? read() : null;
        handler.post(() -> {
            if (location != null) {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN,
                        userAgreePrivacy ? "no location set in " + PREFS : "privacy not agreed");
            }
        });
    }

    private Location read() {
        String lat = prefs.getString("latitude", null);
        String lng = prefs.getString("longitude", null);
        if (lat == null || lng == null) {
            return null;
        }
        try {
            Location location = new Location();
            location.latitude = Double.parseDouble(lat);
            location.longitude = Double.parseDouble(lng);
            location.name = prefs.getString("name", "");
            location.address = prefs.getString("address", "");
            location.nation = prefs.getString("nation", "");
            location.province = prefs.getString("province", "");
            location.city = prefs.getString("city", "");
            location.district = prefs.getString("district", "");
            location.street = prefs.getString("street", "");
            location.cityCode = prefs.getString("cityCode", "");
            location.time = System.currentTimeMillis();
            location.elapsedRealtime = SystemClock.elapsedRealtime();
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A location as the stand-in reports it: the values of the setting, nothing measured. */
    static final class Location implements TencentLocation {
        double latitude;
        double longitude;
        String name;
        String address;
        String nation;
        String province;
        String city;
        String district;
        String street;
        String cityCode;
        long time;
        long elapsedRealtime;

        /**
         * Fixed values follow: provider network, and 0 for altitude, accuracy, bearing, speed and
         * signal, where the SDK reports measured ones.
         */
        @Override public String getProvider() { return "network"; }
        @Override public double getLatitude() { return latitude; }
        @Override public double getLongitude() { return longitude; }
        @Override public double getAltitude() { return 0; }
        @Override public float getAccuracy() { return 0f; }
        @Override public String getName() { return name; }
        @Override public String getAddress() { return address; }
        @Override public String getNation() { return nation; }
        @Override public String getProvince() { return province; }
        @Override public String getCity() { return city; }
        @Override public String getDistrict() { return district; }
        @Override public String getTown() { return ""; }
        @Override public String getVillage() { return ""; }
        @Override public String getStreet() { return street; }
        @Override public String getStreetNo() { return ""; }
        @Override public Integer getAreaStat() { return null; }
        @Override public List<TencentPoi> getPoiList() { return Collections.emptyList(); }
        @Override public float getBearing() { return 0f; }
        @Override public float getSpeed() { return 0f; }
        @Override public long getTime() { return time; }
        @Override public long getElapsedRealtime() { return elapsedRealtime; }
        @Override public int getGPSRssi() { return 0; }
        @Override public String getIndoorBuildingId() { return null; }
        @Override public String getIndoorBuildingFloor() { return null; }
        @Override public int getIndoorLocationType() { return -1; }
        @Override public double getDirection() { return 0; }
        @Override public String getCityCode() { return cityCode; }
        @Override public String getCityPhoneCode() { return ""; }
        @Override public int getCoordinateType() { return 0; }
        @Override public int isMockGps() { return 0; }
        @Override public Bundle getExtra() { return new Bundle(); }

        @Override
        public String toString() {
            return "TencentLocation{name=" + name + ", latitude=" + latitude + ", longitude=" + longitude
                    + ", address=" + address + ", city=" + city + "}";
        }
    }
}
