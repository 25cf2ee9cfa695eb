/*
 * Starts continuous foreground location updates for the activity. It first resets the update count
 * and last location time. On the first call only, it creates a notification channel whose id is
 * the package name. It then enables foreground location with a notification built on that channel,
 * and requests updates every 1000 ms delivered to the activity itself on the main looper. Elapsed
 * time since the start is logged twice, once after the request is created and once after updates
 * are requested.
 */
package com.belneno.android.ralberix

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.os.Looper
import app.util.AppLog
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationManagerOptions
import com.tencent.map.geolocation.TencentLocationRequest

fun MainActivity.startLocationCoroutine() {
  // Both values are reset on every start, so each session begins with a count of zero and no
  // previous timestamp.
  locationUpdateCount = 0
  lastLocationTime = 0L
  val startTime = System.currentTimeMillis()
  "------startLocation------time is $startTime".also { println(it) }
  TencentLocationManager.setUserAgreePrivacy(true)
  TencentLocationManagerOptions.setDebuggable(true)
  val locationManager: TencentLocationManager = this.locationManager
  val locationRequest: TencentLocationRequest
  val packageName = this.packageName
  if (!startupFlag) {
    val channel = NotificationChannel(packageName, locationChannel, NotificationManager.IMPORTANCE_DEFAULT)
    channel.enableLights(true)
    channel.setShowBadge(true)
    // When the lazy value is null, the channel is not created. The flag is still set below, so
    // later calls do not try again.
    val locationNotificationManager =
      lazyHandler.value as NotificationManager?
    if (locationNotificationManager != null) {
      locationNotificationManager.createNotificationChannel(channel)
    }
    startupFlag = true
  }
  // 创建通知对象
  val builder = Notification.Builder(applicationContext, packageName)
  // The builder's channel id is the package name, which matches the channel created above.
  val notification =
    builder.setSmallIcon(R.mipmap.ic_launcher_round)
      .setContentTitle("点团帮")
      .setContentText("正在后台运行")
      .setLargeIcon(
        BitmapFactory.decodeResource(
          resources, R.mipmap.ic_launcher_round
        )
      )
      .setWhen(System.currentTimeMillis())
      .build()
  // 启用前台推送
  locationManager.enableForegroundLocation(requestCode, notification)
  locationRequest = TencentLocationRequest.create()
  val locationRequestEndTime = System.currentTimeMillis()
  AppLog.log("-------startLocation init finish time is $locationRequestEndTime dis is ${locationRequestEndTime - startTime}")
  locationRequest.setAllowGPS(true) // get gps location
  locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
  locationRequest.setIndoorLocationMode(true)
  locationRequest.setLocMode(10)
  // An interval of 1000L asks for an update about once per second.
  locationRequest.setInterval(1000L)
  locationRequest.setAllowCache(false)
  locationRequest.setFirstLocationNeedAddress(true)
  // The activity is passed as the listener. Foreground mode is enabled before this call, so
  // updates start with the notification already in place.
  locationManager.requestLocationUpdates(
    locationRequest, this, Looper.getMainLooper()
  )
  val locationEndTime = System.currentTimeMillis()
  AppLog.log("-------startLocation init finish time is $locationEndTime dis is ${locationEndTime - startTime}")
}
