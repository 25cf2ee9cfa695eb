/*
 * Turns an activity result into a check of the device's location providers, with mode choosing how
 * the argument is read. Mode 0 expects an ActivityResult, shows one of two toasts depending on
 * whether either provider is on, and starts location only when one is. Any other mode expects a
 * Boolean and starts location silently, only when it is true and a provider is enabled.
 */
package com.belneno.android.ralberix

import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MainActivityLocationResultCallback(private val activity: MainActivity, private val mode: Int) :
    ActivityResultCallback<Any?> {
  override fun onActivityResult(argument: Any?) {
    when (mode) {
      0 -> {
        val result = argument as ActivityResult
        val locationManager: LocationManager =
            activity.getSystemService("location") as LocationManager
        // Provider state is read fresh when the result arrives, so the outcome reflects the
        // settings at return time, not the contents of the result.
        val isGPSEnabled: Boolean = locationManager.isProviderEnabled("gps")
        val isNetworkEnabled: Boolean = locationManager.isProviderEnabled("network")
        if (!isGPSEnabled && !isNetworkEnabled) {
          Toast.makeText(activity, "\u5b9a\u4f4d\u670d\u52a1\u672a\u5f00\u542f", Toast.LENGTH_SHORT).show()
        } else {
          Toast.makeText(activity, "\u5b9a\u4f4d\u670d\u52a1\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show()
          activity.startLocation()
        }
      }
      else -> {
        // A non-Boolean argument here throws ClassCastException.
        val result = argument as Boolean
        "onResult: update->$result".also { Log.i(activity.TAG, it) }
        if (result == true) {
          val locationManager: LocationManager =
              activity.getSystemService("location") as LocationManager
          val isGPSEnabled: Boolean = locationManager.isProviderEnabled("gps")
          val isNetworkEnabled: Boolean = locationManager.isProviderEnabled("network")
          // Either provider is enough. For example, network on and gps off still starts location.
          if (isGPSEnabled || isNetworkEnabled) {
            activity.startLocation()
          }
        }
      }
    }
  }
}
