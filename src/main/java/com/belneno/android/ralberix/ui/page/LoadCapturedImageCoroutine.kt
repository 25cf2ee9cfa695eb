/*
 * Captures the composable behind the i-th capture controller, waits for its bitmap and hands it to
 * CopyHelper.copyBitmap. Capture failures are printed, not rethrown.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

import dev.shreyaspatil.capturable.controller.CaptureController
import helper.CopyHelper

suspend fun LoadCapturedImageCoroutine(
    captureControllers: ArrayList<CaptureController>, i: Int
) {
  val capture = captureControllers[i].captureAsync()
  try {
    val bitmap: ImageBitmap = capture.await()
    CopyHelper.copyBitmap(bitmap.asAndroidBitmap())
  } catch (e: Exception) {
    e.printStackTrace()
  }
}
