/*
 * Uploads up to two certificate images, an order image and an evaluation image, through
 * SignUpViewModel.uploadFile, then submits whichever URLs came back, together with the activity
 * order id, through submitOrder. The outer class is the suspend entry point: it runs
 * SubmitCertificateAction inside coroutineScope and turns any thrown exception into a failure
 * toast plus onFail on the main dispatcher. SubmitCertificateAction waits for the order upload to
 * finish before starting the evaluation upload, builds the JSON payload, and reports success, the
 * server's message, or a generic failure. Each outcome goes through showToast, which shows the
 * text and then runs onFail or onSuccess.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import kotlin.collections.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import network.ApiResult
import util.AppGlobals
import app.util.AppLog

class UploadAndSubmitCoroutine(
    private val signUpViewModel: SignUpViewModel,
    private val orderUri: Uri?,
    private val orderUrl: String?,
    private val evaluateUri: Uri?,
    private val evaluateUrl: String?,
    private val activityOrderId: String,
    private val context: Context,
    private val onFail: () -> Unit,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {

    /**
     * coroutineScope waits for every async child, and an exception from either upload or from the
     * submit call is rethrown here. This lets the catch below cover upload errors and submit
     * errors alike.
     */
    override suspend operator fun invoke() {
        try {
            coroutineScope {
                SubmitCertificateAction(
                    orderUri, orderUrl, evaluateUri, evaluateUrl, signUpViewModel, activityOrderId,
                    context, onFail, onSuccess
                ).invoke(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            signUpViewModel.runOnMainDispatcher { notifyUploadFailed(onFail) }
        }
    }

    companion object {
        internal fun notifyUploadFailed(onFail: () -> Unit) = showToast("上传失败，请重试", onFail)
        /** DelegatingCallback 25: the main-thread block of the upload failure (toast, then [onFail]). */
        @JvmStatic
        fun run(onFail: () -> Unit): Any? = notifyUploadFailed(onFail)
        /**
         * The toast held in A_2.d is cancelled before the new one is stored and shown, and only
         * then is the callback invoked. The notify helpers in this file call this inside
         * runOnMainDispatcher.
         */
        internal fun showToast(msg: String, onFail: () -> Unit) {
            A_2.d?.cancel()
            Toast.makeText(AppGlobals.appContext(), msg, Toast.LENGTH_SHORT)
                .also { A_2.d = it }
                ?.show()
            onFail()
        }
    }

    private class SubmitCertificateAction(
        private val orderUri: Uri?,
        private val orderUrl: String?,
        private val evaluateUri: Uri?,
        private val evaluateUrl: String?,
        private val signUpViewModel: SignUpViewModel,
        private val activityOrderId: String,
        private val context: Context,
        private val onFail: () -> Unit,
        private val onSuccess: () -> Unit
    ) {
        companion object {
            /**
             * These helpers repeat the outer failure helper and add a server-message variant and a
             * success variant, all routed through the outer showToast.
             */
            internal fun notifyUploadFailed(onFail: () -> Unit) =
                UploadAndSubmitCoroutine.showToast("上传失败，请重试", onFail)

            internal fun notifyErrorMessage(result: ApiResult<*>, onFail: () -> Unit) =
                UploadAndSubmitCoroutine.showToast(result.message.toString(), onFail)

            internal fun notifyUploadSucceeded(onSuccess: () -> Unit) =
                UploadAndSubmitCoroutine.showToast("上传成功", onSuccess)
        }

        // Uploads the order image, then the evaluate image, and submits the resulting URLs.
        suspend operator fun invoke(coroutineScope: CoroutineScope) {
            // An upload job starts only when both its Uri and its URL are non-null. Otherwise that
            // image is skipped and its result stays null.
            val job1 = orderUri?.let { orderUri ->
                orderUrl?.let { orderUrl ->
                    coroutineScope.async { OrderImageUploadAction(signUpViewModel, context, orderUri, orderUrl).invoke(this) }
                }
            }
            // Awaiting here, before job2 is created, makes the two uploads run one after the other
            // rather than in parallel.
            val orderImageUrl = job1?.await()
            val job2 = evaluateUri?.let { evaluateUri ->
                evaluateUrl?.let { evaluateUrl ->
                    coroutineScope.async { EvaluateImageUploadAction(signUpViewModel, context, evaluateUri, evaluateUrl).invoke(this) }
                }
            }
            val evaluateImageUrl = job2?.await()
            AppLog.w("------orderImageUrl is ${orderImageUrl}, evaluateImageUrl is ${evaluateImageUrl}")
            // At least one uploaded URL is needed to submit. When both are null, because the
            // uploads were skipped or returned null, the generic failure toast runs and no request
            // is sent.
            if (orderImageUrl == null && evaluateImageUrl == null) {
                signUpViewModel.runOnMainDispatcher { notifyUploadFailed(onFail) }
                return
            }
            // activityOrderId is sent with an orderSubmitList that holds one entry per available
            // URL, order first. If only the evaluation URL exists, the list has a single
            // UPLOAD_CERTIFICATE_EVALUATE element.
            val param = JSONObject().apply {
                this["activityOrderId"] = activityOrderId
                this["orderSubmitList"] = JSONArray().apply {
                    orderImageUrl?.let { this.add(SignUpViewModel.buildUploadJson(it, "UPLOAD_CERTIFICATE_ORDER")) }
                    evaluateImageUrl?.let { this.add(SignUpViewModel.buildUploadJson(it, "UPLOAD_CERTIFICATE_EVALUATE")) }
                }
            }
            val api = signUpViewModel.api
            // A thrown error reaches the outer catch. A non-success result instead shows
            // result.message and runs onFail.
            val result = api.submitOrder(param)
            if (result.isSuccess()) {
                signUpViewModel.runOnMainDispatcher { notifyUploadSucceeded(onSuccess) }
            } else {
                signUpViewModel.runOnMainDispatcher { notifyErrorMessage(result, onFail) }
            }
        }

        private class OrderImageUploadAction(
            private val signUpViewModel: SignUpViewModel,
            private val context: Context,
            private val orderUri: Uri,
            private val orderUrl: String,
        ) {
            /**
             * Returns the URL from uploadFile, or null, which becomes the awaited value of job1.
             * The evaluation action below does the same for job2.
             */
            suspend operator fun invoke(coroutineScope: CoroutineScope): String? {
                return signUpViewModel.uploadFile(context, orderUri, orderUrl)
            }
        }

        private class EvaluateImageUploadAction(
            private val signUpViewModel: SignUpViewModel,
            private val context: Context,
            private val evaluateUri: Uri,
            private val evaluateUrl: String,
        ) {
            suspend operator fun invoke(coroutineScope: CoroutineScope): String? {
                return signUpViewModel.uploadFile(context, evaluateUri, evaluateUrl)
            }
        }
    }
}
