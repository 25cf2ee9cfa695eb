/*
 * Coroutine body that captures an image through the controller, converts it to an Android bitmap
 * and saves it under the name Attendant. It then shows a short toast and hides the dialog. Capture
 * and save failures are caught and printed, so the toast and the dialog update run after the try
 * block in either case.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.utils.RouteUtils
import kotlinx.coroutines.CoroutineScope

class SaveCaptureCoroutine(
    private val captureController: m4.b_2,
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 获取截图
        val imageBitmapDeferred = captureController.captureAsync()
        // await and the later calls can throw, and the catch only prints the exception so the
        // steps below still run.
        try {
            val imageBitmap = imageBitmapDeferred.await()
            val bitmap = imageBitmap.asAndroidBitmap()

            // 保存图片
            RouteUtils.saveBitmapAsync(context, bitmap, "Attendant")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 显示成功提示
        kotlin.collections.A_2.d?.cancel()
        // The application context is used rather than the passed context, so the toast does not
        // depend on the screen's lifetime.
        val toast = Toast.makeText(APP.instance.appContext(), "保存成功", Toast.LENGTH_SHORT)
        kotlin.collections.A_2.d = toast
        toast?.show()

        // 保存完成后隐藏对话框
        showDialog.value = false
    }
}
