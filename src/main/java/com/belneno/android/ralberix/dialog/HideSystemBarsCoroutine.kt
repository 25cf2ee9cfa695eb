/*
 * Hides the status and navigation bars of an activity's window on API 30 and above. With no
 * activity, no window, no insets controller or an older API level, it does nothing.
 */
package com.belneno.android.ralberix.dialog

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController

fun hideSystemBars(activity: Activity?) {
    activity?.window?.let { window ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.hide(
                    WindowInsets.Type.statusBars()
                            or WindowInsets.Type.navigationBars()
                )
                // Swiping from a screen edge shows the bars only temporarily, so they hide again
                // without another call.
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
}
