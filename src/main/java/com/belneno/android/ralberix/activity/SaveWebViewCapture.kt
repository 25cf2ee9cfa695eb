/*
 * Saves a captured page bitmap as a PNG in the app's files directory and exposes it through a
 * FileProvider URI stored on the activity. It then frees the bitmap and asks the shop view model
 * to scan the order. The scan callbacks clear the loading flag. They then either show the
 * detection result dialog or, for status 104, return the saved URI to the caller and finish. The
 * extra constructor and the CoroutineScope overload let this class be launched as a coroutine
 * block.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.belneno.android.ralberix.entity.ScanOrderResult
import com.belneno.android.ralberix.viewmodel.ScanOrderRequest
import java.io.File
import java.io.FileOutputStream

class SaveWebViewCapture(
    private val activity: OrderWebViewActivity,
    private val bitmap: Bitmap,
    private val title: String?,
    private val orderId: Long,
    private val value: String?,
    private val showDetectLoading: MutableState<Boolean>,
    private val showDetectResult: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled Java launch (WebViewCaptureTask) passes the completion continuation (null) last. */
    constructor(
        activity: OrderWebViewActivity, bitmap: Bitmap, title: String?, orderId: Long, value: String?,
        showDetectLoading: MutableState<Boolean>, showDetectResult: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(activity, bitmap, title, orderId, value, showDetectLoading, showDetectResult)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The URI stays null when the write or the URI creation throws, so pageUri is then set to
        // null rather than kept from an earlier capture.
        var uri: Uri? = null

        try {
            // The millisecond timestamp gives each capture its own file name.
            val imageFile = File(activity.filesDir, "webviewCapture${System.currentTimeMillis()}.png")
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                imageFile
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.pageUri = uri

        // The bitmap is recycled after the write, so the caller must not use it again.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }

        // Ask the view model to detect the order from the captured page
        val viewModel = activity.shopViewModelHolder.value
        val companyName = title ?: ""
        // value must be non-null here; a null value throws before any request starts.
        val screenshotKey = value!!
        val onLoadingDone = clearLoadingLambda(showDetectLoading)
        val onResult = onScanResultLambda(activity, showDetectLoading, showDetectResult)
        val request = ScanOrderRequest(screenshotKey, companyName, viewModel, onLoadingDone, orderId, onResult)
        // Errors passed to onError only clear the loading flag, so the result dialog stays hidden.
        val onError: (Throwable) -> Unit = { _ -> onLoadingDone() }
        viewModel.launchTracked(request, onError)
    }

    companion object {
        val clearLoadingLambda: (MutableState<Boolean>) -> () -> Unit = { showDetectLoading: MutableState<Boolean> ->
            {
                showDetectLoading.value = false
            }
        }

        val onScanResultLambda: (OrderWebViewActivity, MutableState<Boolean>, MutableState<Boolean>) -> (ScanOrderResult) -> Unit = { activity: OrderWebViewActivity, showDetectLoading: MutableState<Boolean>, showDetectResult: MutableState<Boolean> -> { scanResult: ScanOrderResult ->
            showDetectLoading.value = false
            // Any status other than 104 opens the result dialog; 104 sends pageUri back with
            // RESULT_OK, even when pageUri is null.
            if (scanResult.status != 104) {
                showDetectResult.value = true
            } else {
                val uri = activity.pageUri
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("uri", uri))
                activity.finish()
            }
        }
        }
    }


}
