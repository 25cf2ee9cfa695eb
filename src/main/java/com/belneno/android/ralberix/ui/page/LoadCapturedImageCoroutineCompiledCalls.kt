package com.belneno.android.ralberix.ui.page

import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * LoadCapturedImageCoroutine in its compiled form, as BannerClickAction (share images) launches it:
 * (controllers, index, continuation) builds the launch block, which copies capture [i].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadCapturedImageCoroutine(
    captureControllers: ArrayList<*>,
    i: Int,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    LoadCapturedImageCoroutine(captureControllers as ArrayList<CaptureController>, i)
}
