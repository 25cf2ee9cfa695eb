/*
 * Requests one fresh location fix from the Tencent location SDK at admin-area level, with GPS and
 * indoor mode allowed and cache disabled. The fix is delivered on the main looper to a
 * LocationListener that holds both the activity and the manager instance.
 */
package com.belneno.android.ralberix

import android.os.Looper
import app.util.AppContextHolder
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationManagerOptions
import com.tencent.map.geolocation.TencentLocationRequest

fun MainActivity.singleLocationCoroutine() {
  TencentLocationManager.setUserAgreePrivacy(true)
  TencentLocationManagerOptions.setDebuggable(true)
  // The manager is taken from the application-wide context held by AppContextHolder rather than
  // from the activity.
  val tencentLocationManager = TencentLocationManager.getInstance(AppContextHolder.getContext())
  val tencentLocationRequest = TencentLocationRequest.create()
  tencentLocationRequest.setAllowGPS(true) // get gps location
  tencentLocationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
  tencentLocationRequest.setIndoorLocationMode(true)
  // With cache disabled, a stored earlier fix cannot satisfy the request.
  tencentLocationRequest.setAllowCache(false)
  tencentLocationRequest.setLocMode(10)
  //一次性获取位置
  tencentLocationManager.requestSingleFreshLocation(
    tencentLocationRequest, LocationListener(this, tencentLocationManager), Looper.getMainLooper()
  )
}
