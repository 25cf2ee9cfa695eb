/*
 * Click handler for a Station in LocationActivity, with two modes fixed by which constructor is
 * used. Kind 0 checks the activity's selectedFlag. When the flag is true, kind 0 hands the station
 * to the view model's selectStation along with a kind 1 handler for the same station. Otherwise it
 * returns the station as the activity result and closes. Kind 1 returns the same result but also
 * saves it in shared preferences and sets APP.sdkReady before closing.
 */
package com.belneno.android.ralberix.activity;

import android.content.Intent;
import android.util.Log;

import storage.SharedPrefHolder;
import app.util.AppLog;

import com.google.gson.Gson;
import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.entity.CurrentLocation;
import com.belneno.android.ralberix.entity.Location;
import com.belneno.android.ralberix.entity.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationSelectAction implements Function0 {
    public final Station station;
    public final LocationActivity activity;
    public final int kind;

    /**
     * Argument order picks the kind: activity first gives kind 0, station first gives kind 1.
     */
    public LocationSelectAction(LocationActivity activity, Station station) {
        this.kind = 0;
        this.activity = activity;
        this.station = station;
    }

    public LocationSelectAction(Station station, LocationActivity activity) {
        this.kind = 1;
        this.station = station;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LocationActivity activity = this.activity;
        Station station = this.station;
        switch(this.kind) {
            case 0: {
                // selectedFlag must hold a non-null Boolean, since the value is cast and unboxed
                // here.
                if ((Boolean) activity.selectedFlag.getValue()) {
                    activity.getViewModel().selectStation(station, new LocationSelectAction(station, activity));
                } else {
                    Location location = station.getLocation();
                    // With no location, no result intent is set, yet finish still runs.
                    if (location != null) {
                        Log.i(activity.getTAG(), "LocationContent1: l.lat = " + location.getLat() + ", l.lng = " + location.getLng());
                        String title = station.getTitle();
                        // A null title becomes an empty string; lat, lng and adcode are taken from
                        // the station as they are.
                        CurrentLocation currentLocation = new CurrentLocation(location.getLat(), location.getLng(), title == null ? "" : title, station.getAdcode());
                        Intent intent = new Intent();
                        intent.putExtra("selected_location", (new Gson()).toJson(currentLocation));
                        // -1 is Activity.RESULT_OK; the location travels as Gson JSON under the
                        // "selected_location" extra.
                        activity.setResult(-1, intent);
                    }

                    activity.finish();
                }

                return Unit.INSTANCE;
            }
            default: {
                Location location = station.getLocation();
                if (location != null) {
                    Log.i(activity.getTAG(), "LocationContent: l.lat = " + location.getLat() + ", l.lng = " + location.getLng());
                    String title = station.getTitle();
                    CurrentLocation currentLocation = new CurrentLocation(location.getLat(), location.getLng(), title == null ? "" : title, station.getAdcode());
                    // The same JSON is also stored under the "selected_location" key in shared
                    // preferences, which kind 0 does not do.
                    SharedPrefHolder.putString("selected_location", (new Gson()).toJson(currentLocation));
                    AppLog.log("----LocationActivity onItem click loactionJson is " + (new Gson()).toJson(currentLocation));
                    Intent intent = new Intent();
                    intent.putExtra("selected_location", (new Gson()).toJson(currentLocation));
                    activity.setResult(-1, intent);
                }

                // APP.sdkReady is set to true even when the station has no location.
                APP.sdkReady = true;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
