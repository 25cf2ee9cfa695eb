/*
 * Asks the Tencent location SDK for one fresh location fix. The fix goes to the LocationViewModel2
 * instance, which is passed as the listener, on the main looper.
 */
package com.belneno.android.ralberix.viewmodel

import android.os.Looper
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationManagerOptions
import com.tencent.map.geolocation.TencentLocationRequest
import app.util.AppContextHolder

class RequestLocationUpdate(
    private val viewModel: LocationViewModel2
) {
    suspend fun requestLocationUpdate() {
        // Privacy consent and debug mode are set on every call, before the manager instance is
        // obtained.
        TencentLocationManager.setUserAgreePrivacy(true)
        TencentLocationManagerOptions.setDebuggable(true)
        val tencentLocationManager = TencentLocationManager.getInstance(AppContextHolder.appContext())
        val create = TencentLocationRequest.create()
        create.setAllowGPS(true)
        create.setRequestLevel(3)
        create.setIndoorLocationMode(true)
        // With the cache turned off, the request cannot be answered from a stored earlier
        // location.
        create.setAllowCache(false)
        create.setLocMode(10)
        // The view model is passed directly as the listener argument, so it has to implement the
        // SDK's location listener type.
        val priority = viewModel
        val mainLooper = Looper.getMainLooper()
        tencentLocationManager.requestSingleFreshLocation(create, priority, mainLooper)
    }
}
