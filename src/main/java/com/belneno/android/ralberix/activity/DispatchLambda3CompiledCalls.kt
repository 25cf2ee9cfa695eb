/*
 * Adapts calls that pass untyped MutableState<Any?> values to the typed functions of the same
 * name. SearchDelayCoroutine ignores its continuation and returns a launch block that calls the
 * two-argument form, with the keyword state cast to String. onScanResultLambda builds
 * SaveWebViewCapture's handler for the two Boolean flags and applies it to the result in the same
 * call.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.belneno.android.ralberix.entity.ScanOrderResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Pieces DispatchLambda3 calls in their compiled form.

/** SearchDelayCoroutine as kind 5 launches it: (activity, keyword, continuation) builds the launch block. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun SearchDelayCoroutine(
    activity: LocationActivity,
    keyword: MutableState<Any?>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SearchDelayCoroutine(activity, keyword as MutableState<String>) }

/** SaveWebViewCapture's scan-result handler applied to [result] at once (kind 7). */
@Suppress("UNCHECKED_CAST")
internal fun onScanResultLambda(
    activity: OrderWebViewActivity,
    showDetectLoading: MutableState<Any?>,
    showDetectResult: MutableState<Any?>,
    result: ScanOrderResult,
) = SaveWebViewCapture.onScanResultLambda(
    activity,
    showDetectLoading as MutableState<Boolean>,
    showDetectResult as MutableState<Boolean>,
)(result)

/**
 * The settings page's resume observer (kind 8, registered for the page's lifetime, as
 * SettingActivity's own DisposableEffect does): on every resume [isSuccess] is set to whether the
 * app's notifications are enabled.
 */
internal fun deleteAccountResultReceiver(context: Context, isSuccess: MutableState<Any?>) =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The setting is re-read on every resume, so a change made while the page was in the
            // background shows as soon as it returns. The value stored is a Boolean.
            isSuccess.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

/** The log tag of the WeChat info page (kind 10): its class name. */
internal val WXInfoActivity.tag: String get() = javaClass.simpleName
