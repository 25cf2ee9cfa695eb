/*
 * Captures an image through the capture controller, saves it as a JPEG in the gallery under
 * "Attendant", then shows a toast and closes the dialog.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.w_2
import app.util.AppContextHolder
import com.belneno.android.ralberix.utils.RouteUtils
import kotlin.collections.A_2
import m4.b_2

internal suspend fun SaveCaptureJob(
    captureController: b_2,
    context: Context,
    showDialog: MutableState<Boolean>
) {
    val deferred = captureController.captureAsync()
    try {
        val bitmap: ImageBitmap = deferred.await()
        RouteUtils.saveJpegToGallery(context, w_2.j(bitmap), "Attendant")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Cancelling the toast held in A_2.d before replacing it keeps repeated saves from queuing
    // toasts.
    A_2.d?.cancel()
    A_2.d = Toast.makeText(AppContextHolder.getContext(), "保存成功", Toast.LENGTH_SHORT)
    A_2.d?.show()
    showDialog.value = false
}
