/*
 * Single-shot listener for a location request made by MainActivity. On a successful fix with a
 * place name, it writes the name into the home view model's address state. It then compares the
 * coordinates with the location saved under "current_location". When they differ enough, or
 * nothing is saved, it passes the fix to onLocated and resets and refreshes the location view
 * model. Both callbacks unregister the listener from the manager it was built with.
 */
package com.belneno.android.ralberix;

import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.belneno.android.ralberix.entity.CurrentLocation;
import com.belneno.android.ralberix.viewmodel.CouponViewModel;
import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import prefs.PrefsHolder;
import state.LocateState;

public final class LocationListener implements TencentLocationListener {
    public final MainActivity activity;
    public final TencentLocationManager locationManager;

    public LocationListener(MainActivity mainActivity, TencentLocationManager tencentLocationManager) {
        this.activity = mainActivity;
        this.locationManager = tencentLocationManager;
    }

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String str) {
        int i2 = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        Log.i(mainActivity.getTAG(), "startSingleLocation onLocationChanged() called with: p0 = " + tencentLocation + ", p1 = " + i + ", p2 = " + str);
        // Only code 0 with a non-null location is handled; any other result falls straight through
        // to removeUpdates.
        if (i == 0 && tencentLocation != null) {
            if (tencentLocation.getName() == null || tencentLocation.getName().length() == 0) {
                // A fix without a name resets the activity's lastLocationRefreshTime to 0 and
                // changes no view-model state.
                mainActivity.lastLocationRefreshTime = 0;
                Log.i(mainActivity.getTAG(), "startSingleLocation onLocationChanged: location name can't be null");
            } else {
                FilterViewModel mHomeViewModel = activity.getHomeViewModel();
                LocateState locateState = activity.getHomeViewModel().getAddress();
                // Only the name comes from the new fix; latitude, longitude and area code are
                // carried over from the previous address state.
                LocateState locateState2 = locateState.copy(tencentLocation.getName(), locateState.getLatitude(), locateState.getLongitude(), locateState.getAreaCode());
                mHomeViewModel.locationState.setValue(locateState2);
                double latitude = tencentLocation.getLatitude();
                double longitude = tencentLocation.getLongitude();
                SharedPreferences prefs = PrefsHolder.prefs;
                // With no preferences the saved string is null; when the key is absent the default
                // is an empty string.
                String savedLocation = prefs != null ? prefs.getString("current_location", "") : null;
                CurrentLocation currentLocation = (CurrentLocation) cn.jiguang.ab.r_2.i(CurrentLocation.class, savedLocation);
                // When no saved location is obtained, the fix counts as new and the refresh always
                // runs.
                if (currentLocation != null) {
                    double abs = Math.abs(latitude - currentLocation.getLatitude());
                    String str4 = mainActivity.getTAG();
                    // The threshold is 0.0005 degrees on either axis. A latitude change of 0.0003
                    // with a longitude change of 0.0006 is significant because longitude alone
                    // exceeds it. Changes of exactly 0.0005 on both axes are not.
                    boolean z = abs > 5.0E-4d || Math.abs(longitude - currentLocation.getLongitude()) > 5.0E-4d;
                    Log.i(str4, "startSingleLocation onLocationChanged: isSignificantlyDifferent = " + z + ", currentLat = " + latitude + ", lastLat = " + currentLocation.getLatitude() + ", currentLng = " + longitude + ", lastLng = " + currentLocation.getLongitude());
                    if (z) {
                        mainActivity.getHomeViewModel().onLocated(tencentLocation);
                        CouponViewModel locationViewModel = activity.getLocationViewModel();
                        // The location view model is reset before it refreshes; the same two
                        // calls, in the same order, follow onLocated in both branches.
                        locationViewModel.resetState();
                        locationViewModel.refresh();
                    }
                } else {
                    mainActivity.getHomeViewModel().onLocated(tencentLocation);
                    CouponViewModel locationViewModel2 = activity.getLocationViewModel();
                    locationViewModel2.resetState();
                    locationViewModel2.refresh();
                }
            }
        }
        // Runs after every fix callback, handled or not, so each request delivers at most one fix
        // to this listener.
        this.locationManager.removeUpdates(this);
    }

    @Override
    public final void onStatusUpdate(String str, int i, String str2) {
        int i2 = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        Log.i(mainActivity.getTAG(), "startSingleLocation onStatusUpdate() called with: p0 = " + str + ", p1 = " + i + ", p2 = " + str2);
        // A status update also unregisters the listener, so one arriving before any fix ends the
        // request without a location.
        this.locationManager.removeUpdates(this);
    }
}
