/*
 * Builds a JSON body from a chosen location and the current location, then sends it through
 * owner.api.reportLocation. When the call fails, the server message is shown in a toast. The
 * selected location, when present, supplies lat, lon and areaCode, and the current location always
 * supplies the current* fields. The companion helper cancels the toast it showed before, so its
 * toasts never stack.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.CurrentLocation
import kotlin.collections.A_2
import network.ApiResult
import util.AppHelper

/**
 * 上报地理位置
 */
class LocationReporter(
    private val owner: HallListViewModel,
    private val selectedLocation: CurrentLocation?,
    private val currentLocation: CurrentLocation,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(owner: HallListViewModel, selectedLocation: CurrentLocation?, currentLocation: CurrentLocation, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, selectedLocation, currentLocation)

    override suspend fun invoke() = report()

    suspend fun report() {
        val reportLocation = JSONObject()
        reportLocation.run {
            // The Elvis operator falls back to currentLocation only when selectedLocation is null.
            // With no selection, both coordinate sets carry the same values.
            selectedLocation?.apply {
                reportLocation["lat"] = latitude
                reportLocation["lon"] = longitude
                reportLocation["areaCode"] = cityCode
            } ?: currentLocation.apply {
                reportLocation["lat"] = latitude
                reportLocation["lon"] = longitude
                reportLocation["areaCode"] = cityCode
            }
            reportLocation["currentLat"] = currentLocation.latitude
            reportLocation["currentLon"] = currentLocation.longitude
            reportLocation["currentAreaCode"] = currentLocation.cityCode
        }
        println("reportLocation json = $reportLocation")
        val result = owner.api.reportLocation(reportLocation)
        if (!result.isSuccess) {
            // The toast is posted to the main thread via runOnMain. A successful report shows
            // nothing.
            owner.runOnMain {
                showToastResult(result)
            }
        }
        println("------reportLocation Result is $result")
    }

    companion object {
        @JvmStatic
        fun showToastResult(result: ApiResult<*>): Any? = run {
            // A null message shows an empty toast. A_2.d keeps the toast created here so the next
            // call can cancel it.
            val msg = result.message ?: ""
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppHelper.getContext(), msg, Toast.LENGTH_SHORT)
            A_2.d?.show()
        }

    }
}
