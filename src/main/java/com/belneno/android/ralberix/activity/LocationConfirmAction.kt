/*
 * Click handler that either closes the location screen or confirms the chosen location. Confirming
 * casts the dialog state to LocationUiState and does nothing when it has no location. Otherwise it
 * builds a CurrentLocation from the location and then either persists it with a Station via the
 * view model, or returns it to the caller as JSON.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.saveStation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.belneno.android.ralberix.entity.Location
import com.belneno.android.ralberix.entity.Station
import com.belneno.android.ralberix.viewmodel.LocationUiState
import prefs.PrefsHolder

// kind 0、1：关闭弹窗并退出；其他：确认当前定位
class LocationConfirmAction(
    val showDialogState: MutableState<Any?>,
    val activity: LocationActivity,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                run {
                    showDialogState.value = false
                    activity.finish()
                }
            }

            1 -> {
                run {
                    showDialogState.value = false
                    activity.finish()
                }
            }

            else -> {
                // For this branch the shared MutableState must hold a LocationUiState, while kinds
                // 0 and 1 write false into it; any other value makes the cast throw.
                val s = showDialogState.value as LocationUiState
                val tencentLocation = s.location
                // With no location, nothing happens: the dialog stays open and the activity is not
                // finished.
                if (tencentLocation != null) {
                    val ll =
                        com.belneno.android.ralberix.entity.CurrentLocation(
                            tencentLocation.latitude,
                            tencentLocation.longitude,
                            tencentLocation.name,
                            tencentLocation.cityCode
                        )
                    // selectedFlag picks the path: true saves locally and through the view model,
                    // and false hands the result back to the calling screen.
                    if (activity.selectedFlag.value) {
                        // The prefs key matches the intent extra key below, and both store the
                        // same Gson JSON of the CurrentLocation.
                        PrefsHolder.putString("selected_location", Gson().toJson(ll))
                        val station = Station()
                        station.location = Location(tencentLocation.latitude, tencentLocation.longitude)
                        station.city = tencentLocation.city
                        // The station's adcode is filled from cityCode, the same value given to
                        // CurrentLocation.
                        station.adcode = tencentLocation.cityCode
                        station.title = tencentLocation.name
                        station.address = tencentLocation.address
                        station.district = tencentLocation.district
                        station.province = tencentLocation.province
                        // This branch does not finish the activity here; any follow-up is left to
                        // the second argument passed to saveStation.
                        activity.getViewModel().saveStation(station, coil3.d_2(24, activity, ll))
                    } else {
                        val itt = Intent()
                        itt.putExtra("selected_location", Gson().toJson(ll))
                        // The caller gets RESULT_OK with the JSON under selected_location, and the
                        // screen then closes.
                        activity.setResult(Activity.RESULT_OK, itt)
                        activity.finish()
                    }
                }
            }
        }
    }
}
