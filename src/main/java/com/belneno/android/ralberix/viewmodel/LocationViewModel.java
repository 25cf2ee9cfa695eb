package com.belneno.android.ralberix.viewmodel;

/**
 * No members of its own; behaviour comes from the base view model.
 */
public final class LocationViewModel extends ApiViewModel {
    public static final int stableFlag = 0;

    /**
     * The place chosen in the location picker ("selected_location", a CurrentLocation in JSON), or
     * null while none is stored; onLocationChanged reads it again.
     */
    public final androidx.compose.runtime.MutableState<com.belneno.android.ralberix.entity.CurrentLocation> selectedLocation =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(readSelectedLocation(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    private static com.belneno.android.ralberix.entity.CurrentLocation readSelectedLocation() {
        android.content.SharedPreferences prefs = storage.PrefsUtil.prefs;
        String json = prefs != null ? prefs.getString("selected_location", "") : null;
        if (json == null || json.length() == 0) {
            return null;
        }
        return (com.belneno.android.ralberix.entity.CurrentLocation) cn.jiguang.ab.r_2.i(com.belneno.android.ralberix.entity.CurrentLocation.class, json);
    }

    /**
     * The home page's location-change callback (app.ui.compose.UiActionLambda kind 28, the top bar's
     * location picker result): the newly stored selected location is read into [selectedLocation]
     * before the hall list reloads for it.
     */
    public final void onLocationChanged() {
        this.selectedLocation.setValue(readSelectedLocation());
    }
}
