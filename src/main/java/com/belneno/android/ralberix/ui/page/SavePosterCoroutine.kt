/*
 * Captures the poster at index i through its capture controller and saves the bitmap under a name
 * built from that index. The work is packaged as a suspend function object that a coroutine launch
 * can run.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.asAndroidBitmap
import com.belneno.android.ralberix.utils.RouteUtils
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CoroutineScope

class SavePosterCoroutine(
    private val captureControllers: ArrayList<CaptureController>,
    private val i: Int,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The compiled Java launch (SaveImagesAction) passes the completion continuation (null) last. */
    constructor(captureControllers: ArrayList<CaptureController>, i: Int, context: Context, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(captureControllers, i, context)

    override suspend fun invoke(scope: CoroutineScope) {
        // The capture is started outside the try, so a bad index propagates to the caller; only
        // failures while awaiting and saving are caught and printed.
        val capture = captureControllers[i].captureAsync()
        try {
            val bitmap = capture.await()
            Log.i("TAG", "BottomSheetMenu CheckedPosterImage: bitmap = ${bitmap}")
            RouteUtils.saveBitmapAsync(context, bitmap.asAndroidBitmap(), "posterImage${i}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
