/*
 * Holds the location-picker state (stations, load state, device location) in one MutableStateFlow
 * and serves as the location listener. A fix with a name is saved to prefs under "location" and
 * put into state. A fix without a name triggers a new RequestLocationUpdate, up to five times.
 * selectStation reports the chosen station through ReportLocationCoroutine for logged-in users.
 * For guests it adds the station to a history of up to five entries, kept as JSON under
 * "history_location", then runs nextAction. fetchCurrentLocation restores the saved location
 * before it asks for a fresh one.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.BaseEntity
import rtk.provider.m7
import com.google.gson.Gson
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Station
import com.belneno.android.ralberix.ui.page.ViewModelActionLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import prefs.PrefsUtil
import state.LoadState
import util.LogUtil2
import java.util.LinkedList

class LocationViewModel2 : ApiViewModel(), TencentLocationListener {
    @JvmField val logTag: String = "\$\$LocationViewModel\$\$"
    /**
     * Starts with an empty list, IDLE, no further pages, history shown, page 1 and no location.
     */
    @JvmField val mutableState: MutableStateFlow<LocationUiState> = MutableStateFlow(LocationUiState(emptyList(), LoadState.IDLE, false, true, null, 1, null))
    val state = mutableState.asStateFlow()
    /**
     * Both properties are aliases for the same two flows.
     */
    val uiState get() = state
    val mutableUiState get() = mutableState

    /**
     * Gson (de)serializes this; stations are ordered newest first.
     */
    class HistoryLocation : BaseEntity() {
        var stations: LinkedList<Station>? = null
    }

    /**
     * Counts for the life of the instance and nothing shown resets it, so onLocationChanged
     * re-requests at most five times.
     */
    private var retryCount = 0
    private val maxRetries = 5

    companion object {
        /** The class's stability constant, read (and unused) by ViewModelActionLambda kind 7. */
        const val ZERO = 0

        /**
         * Always empty when logged out. Gson returns null for an empty string, and malformed JSON
         * throws and is caught; both cases fall back to an empty HistoryLocation.
         */
        fun loadHistory(isLoggedIn: Boolean): HistoryLocation {
            return if (isLoggedIn) {
                val jsonString = PrefsUtil.prefs?.getString("history_location", "") ?: ""
                try {
                    Gson().fromJson(jsonString, HistoryLocation::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?: HistoryLocation()
            } else {
                HistoryLocation()
            }
        }
    }

    override fun onLocationChanged(location: TencentLocation?, status: Int, reason: String?) {
        Log.d(logTag, "onLocationChanged() called with: p0 = $location, p1 = $status, p2 = $reason")
        // A null location is ignored completely.
        location?.let {
            if (!it.name.isNullOrEmpty()) {
                PrefsUtil.apply {
                    save("location", Gson().toJson(it))
                }
                // State changes only after the fix has been written to prefs.
                mutableState.update{currentState-> currentState.copy(location = it)}
            } else {
                Log.i(logTag, "onLocationChanged: location.name can't be null.")
                // A sixth nameless fix is only logged.
                if (retryCount < maxRetries) {
                    retryCount++
                    launchWithErrorHandler{
                        // 重新获取位置信息
                        RequestLocationUpdate(this@LocationViewModel2)
                    }
                }
            }
        }
    }

    override fun onStatusUpdate(p0: String?, status: Int, p2: String?) {
        Log.d(logTag, "onStatusUpdate() called with: p0 = $p0, p1 = $status, p2 = $p2")
    }

    /**
     * Always reads the history as logged in, whatever the session. A station whose lat and lng
     * match an existing entry is not added again. A new one goes to the front, and when five are
     * already stored the oldest is dropped. For example, A–E plus F gives F, A, B, C, D.
     */
    fun addToHistory2(station: Station, nextAction: () -> Unit) {
        val hl = loadHistory(true)
        if (hl.stations == null) {
            hl.stations = LinkedList()
        }
        hl.stations?.let {
            Log.i(logTag, "addToHistory: historyLocation.stations.size = ${it.size}")
            var isExist = false
            for (st in it) {
                Log.i(logTag, "addToHistory: st.location?.lat = ${st.location?.lat}, s.location?.lat = ${station.location?.lat}, st.location?.lng = ${st.location?.lng}, s.location?.lng = ${station.location?.lng}")
                // Compares with ==, so two stations with null locations count as the same entry.
                if (st.location?.lat == station.location?.lat && st.location?.lng == station.location?.lng) {
                    isExist = true
                    Log.d(logTag, "addToHistory() exist: s = $station")
                    break
                }
            }
            if (!isExist) {
                if (it.size >= 5) {
                    it.pollLast()
                }
                it.offerFirst(station)
            }
        }

        // Saved even when nothing changed, and nextAction then runs on the same thread.
        Log.d(logTag, "addToHistory() called with: json = "+Gson().toJson(hl))
        PrefsUtil.apply {
            save("history_location", Gson().toJson(hl))
        }

        nextAction()
    }

    fun selectStation(station: Station, nextAction: () -> Unit) {
        if (UserSession.isLoggedIn()) {
            LogUtil2.w("--------click loaction item is "+station)
            // The current location is captured at click time and reported along with the station.
            val loc = state.value.location

            // Failures are routed to ErrorToastHandler instead of adding the station to the local
            // history.
            launchTracked(
                ReportLocationCoroutine(
                    this@LocationViewModel2,
                    station,
                    loc,
                    ViewModelActionLambda(this, 7, station, nextAction)
                )::reportLocation, ErrorToastHandler(14))
        } else {
            addToHistory2(station) {
                nextAction()
            }
        }
    }

    fun fetchCurrentLocation() {
        try {
            val json = PrefsUtil.prefs?.getString("location", "") ?: ""
            // An empty saved value parses to null, which clears location in state. A parse failure
            // leaves state as it was.
            val mTencentLocation = Gson().fromJson(json, m7::class.java)
            Log.i(logTag, "getCurrentLocation: mTencentLocation = $mTencentLocation")
            mutableState.update{ currentState->
                currentState.copy(location = mTencentLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fresh request runs whether or not the restore succeeded.
        launchWithErrorHandler {
            RequestLocationUpdate(this@LocationViewModel2)
        }
    }
}
