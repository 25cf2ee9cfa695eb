/*
 * Builds a JSON body that pairs a station's coordinates and area code with the device's current
 * location, then sends it through ServiceAPI.reportLocation. The result is handled inside
 * viewModel.launchWithCallback: success runs onSuccess, and failure shows the result message as a
 * toast. The companion f applies the same success or toast handling to a given ApiResult.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.alibaba.fastjson2.JSONObject
import com.tencent.map.geolocation.TencentLocation
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.Station
import kotlin.collections.A_2
import network.ApiResult

class ReportLocationCoroutine(
    private val viewModel: LocationViewModel2,
    private val station: Station,
    private val tencentLocation: TencentLocation?,
    private val onSuccess: () -> Any?
) {
    suspend fun reportLocation() {
        val userInfo = JSONObject()
        val location = tencentLocation
        // Each lookup is null-safe, so a station without location sends null lat and lon. With a
        // null tencentLocation, all three current values are null too.
        userInfo["lat"] = station.location?.lat
        userInfo["lon"] = station.location?.lng
        userInfo["areaCode"] = station.adcode
        userInfo["currentLat"] = location?.latitude
        userInfo["currentLon"] = location?.longitude
        userInfo["currentAreaCode"] = location?.cityCode
        println("-LocationViewModel---reportLocation json = $userInfo")
        // api is cast to ServiceAPI, which throws ClassCastException if it holds another type.
        val result = (viewModel.api as ServiceAPI).reportLocation(userInfo)
        viewModel.launchWithCallback {
            if (result.isSuccess) {
                onSuccess.invoke()
            } else {
                // A null message gives an empty toast text. The toast held in A_2.d is cancelled
                // first, so only the newest failure shows.
                val text = result.message ?: ""
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT)
                A_2.d?.show()
            }
        }
        println("---LocationViewModel---reportLocation Result is $result")
    }

    companion object {
        /** ScopedFactoryFunction 4: the reported location's result, as in [reportLocation]: [onSuccess], or the message toast. */
        @JvmStatic
        fun f(result: ApiResult<*>, onSuccess: () -> Any?): Any? {
            if (result.isSuccess) {
                onSuccess.invoke()
            } else {
                val text = result.message ?: ""
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT)
                A_2.d?.show()
            }
            return Unit
        }
    }
}
