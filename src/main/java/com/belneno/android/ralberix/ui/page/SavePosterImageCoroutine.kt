/*
 * Captures the i-th controller's composable as a bitmap, logs it and saves it as a JPEG to the
 * gallery under "posterImage" plus the index. The class wraps the same call as a suspend function
 * with a CoroutineScope receiver, so a coroutine builder can launch it.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.util.Log

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

import dev.shreyaspatil.capturable.controller.CaptureController
import com.belneno.android.ralberix.utils.RouteUtils

suspend fun SavePosterImageCoroutine(
    captureControllers: ArrayList<CaptureController>,
    i: Int,
    context: Context,
) {
  val capture = captureControllers[i].captureAsync()
  try {
    val bitmap: ImageBitmap = capture.await()
    Log.i("TAG", "BottomSheetMenu CheckedPosterImage: bitmap = ${bitmap}")
    // The index becomes the name suffix, so controllers 0 and 1 save as posterImage0 and
    // posterImage1.
    RouteUtils.saveJpegToGallery(context, bitmap.asAndroidBitmap(), "posterImage$i")
  } catch (e: Exception) {
    e.printStackTrace()
  }
}

/** [SavePosterImageCoroutine] as the compiled save action (SaveImagesAction) launches it, with its completion. */
class SavePosterImageCoroutine(
    private val captureControllers: ArrayList<CaptureController>,
    private val i: Int,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * Ignores the scope and calls the top-level function with the stored arguments, so capture
     * failures are caught and printed there.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SavePosterImageCoroutine(captureControllers, i, context)
}
