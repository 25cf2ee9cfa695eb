/*
 * Re-checks a set of runtime permissions each time the observed lifecycle reaches ON_RESUME and
 * writes the results into shared Compose states. The order of steps matters. First granted is
 * recomputed, then onGrantChanged is called depending on the previous resume's result, then
 * wasResumed records this result, then deniedOnce is computed, and finally resumeFlag is set. All
 * other lifecycle events are ignored.
 */
package com.belneno.android.ralberix.ui.page

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PermissionLifecycleObserver2(
    private val permissions: Array<String>,
    private val onGrantChanged: (Boolean) -> Unit,
    private val context: Context,
    private val granted: MutableState<Boolean?>,
    private val requestPending: MutableState<Boolean?>,
    private val wasResumed: MutableState<Boolean?>,
    private val resumeFlag: MutableState<Boolean?>,
    private val activity: Activity?,
    private val deniedOnce: MutableState<Boolean>,
    private val isGranted: MutableState<Boolean?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // all() returns true for an empty array, so an empty permissions list counts as
            // granted.
            granted.value = permissions.all {
                ContextCompat.checkSelfPermission(context, it) ==
                        PackageManager.PERMISSION_GRANTED
            }
            if (granted.value == true) {
                // DialogVisibility.updateState is given requestPending and false only when every
                // permission is granted; otherwise requestPending is left as it was.
                DialogVisibility.updateState(
                    requestPending,
                    false
                )
            }
            // The callback is skipped only when both flags are true, which means an earlier resume
            // already ran and found everything granted. Example: resume 1 is denied, so it calls
            // false; resume 2 is granted, so it calls true; resume 3 is denied, so the callback is
            // skipped because wasResumed is still true.
            if ((wasResumed.value != true) || (resumeFlag.value != true)) {
                onGrantChanged(granted.value == true)
            }
            wasResumed.value = granted.value == true
            println("-----onResume----settingBackGranted is " + granted.value)
            // This is true only if there is an activity and the system would show a rationale for
            // every permission. With a null activity it is false, unless the array is empty, in
            // which case all() gives true.
            deniedOnce.value = permissions.all {
                activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            }

            println("--------onResume--- isGranted is " + isGranted.value + " hasDeniedOnce is " + deniedOnce.value + " settingBackGranted is " + granted.value)
            // resumeFlag is set only at the end, so on the first resume it is still null and the
            // callback check above always lets the call through.
            resumeFlag.value = true
        }
    }
}
