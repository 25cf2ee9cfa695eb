/*
 * Each invoke call ignores its argument, builds a new PermissionLifecycleObserver2 from the stored
 * permissions, callback, context, activity and six states, passes it to the owner lifecycle's a
 * method, and returns what E_2 produces from 21, the owner and that observer.
 */
package com.belneno.android.ralberix.ui.page
import androidx.lifecycle.a

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

// Registers a permission observer on the owner's lifecycle; the returned result holds both for disposal.
class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val permissions: Array<String>,
    val onResult: (Boolean) -> Unit,
    val context: Context,
    val firstState: MutableState<Boolean?>,
    val secondState: MutableState<Boolean?>,
    val thirdState: MutableState<Boolean?>,
    val fourthState: MutableState<Boolean?>,
    val activity: Activity?,
    val fifthState: MutableState<Boolean>,
    val sixthState: MutableState<Boolean?>
) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        // The numbered states map onto the observer's roles: firstState becomes granted,
        // secondState requestPending, thirdState wasResumed, fourthState resumeFlag, fifthState
        // deniedOnce and sixthState isGranted.
        val observer = PermissionLifecycleObserver2(
            permissions = permissions,
            onGrantChanged = onResult,
            context = context,
            granted = firstState,
            requestPending = secondState,
            wasResumed = thirdState,
            resumeFlag = fourthState,
            activity = activity,
            deniedOnce = fifthState,
            isGranted = sixthState
        )
        lifecycleOwner.lifecycle.a(observer)
        return androidx.compose.animation.core.E_2(21, lifecycleOwner, observer)
    }
}
