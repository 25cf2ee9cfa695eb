/*
 * Activity callback: kind 0 closes the location activity, and every other kind clears the stored
 * location history. Clearing logs through the view model's tag, overwrites the history_location
 * preference, and then swaps the view model's UI state for a copy with an empty list.
 */
package com.belneno.android.ralberix.activity;

import android.util.Log;

import com.belneno.android.ralberix.viewmodel.LocationUiState;
import com.belneno.android.ralberix.viewmodel.LocationViewModel2;

import kotlin.jvm.functions.Function0;

import prefs.PrefsHolder;

public final class LocationCallback implements Function0 {
    public final int kind;

    public final LocationActivity activity;

    public LocationCallback(LocationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        LocationActivity activity = this.activity;
        switch(kind) {
            case 0:{
                String[] permissions = LocationActivity.permissions;
                activity.finish();
                break;
            }
            default:{
                String[] permissions = LocationActivity.permissions;
                LocationViewModel2 viewModel = activity.getViewModel();
                Log.i(viewModel.logTag, "clearHistoryLocation: ");
                PrefsHolder.put("history_location", "");
                kotlinx.coroutines.flow.MutableStateFlow flow;
                // compare-and-set loop until the state update sticks
                while (true) {
                    flow = viewModel.mutableState;
                    Object current = flow.getValue();
                    // Each try copies the value just read, so fields not passed here keep whatever
                    // another writer stored. The remaining arguments are passed to copy as they
                    // stand.
                    Object updated = LocationUiState.copy((LocationUiState) current, kotlin.collections.EmptyList.INSTANCE, null, true, null, 114);
                    if (flow.compareAndSet(current, updated)) {
                        break;
                    }
                }
                break;
            }
        }
        return u;
    }

}
