/*
 * Submits a feedback report and uploads any attached images first. Calling SubmitFeedbackCoroutine
 * runs submit. With no URIs, submit posts the report at once. Otherwise it hands the URIs to
 * UploadImagesCoroutine, which uploads each one through the view model, collects the returned URLs
 * into a shared list and sets a shared failure flag when an upload returns null. The report is
 * posted only if no upload failed. Outcomes reach the caller by passing onSuccess or onFail to the
 * view model's dispatchCallback.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.api.ServiceAPI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SubmitFeedbackCoroutine(
    private val uris: List<Uri>,
    private val viewModel: FeedbackViewModel,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
    private val feedbackCode: Int,
    private val content: String,
    private val context: Context,
    private val appUploadUrl: String,
) : suspend () -> Unit {
    /**
     * Accepts and ignores a trailing continuation argument, so callers that pass one get the same
     * object as the primary constructor builds.
     */
    constructor(uris: List<Uri>, viewModel: FeedbackViewModel, onSuccess: () -> Unit, onFail: () -> Unit, feedbackCode: Int, content: String, context: Context, appUploadUrl: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(uris, viewModel, onSuccess, onFail, feedbackCode, content, context, appUploadUrl)

    override suspend fun invoke() = submit()

    suspend fun submit() {
        // Only UploadImagesCoroutine fills this list and the flag below, so on the no-image path
        // the list stays empty.
        val list: MutableList<String> = ArrayList()
        val withError = Ref.BooleanRef()
        if (this.uris.isNotEmpty()) {
            // coroutineScope provides the scope that the per-image async calls need. submit
            // returns only after every upload and the final post have finished.
            coroutineScope {
                UploadImagesCoroutine(
                    this@SubmitFeedbackCoroutine.uris,
                    list,
                    withError,
                    this@SubmitFeedbackCoroutine.viewModel,
                    this@SubmitFeedbackCoroutine.onSuccess,
                    this@SubmitFeedbackCoroutine.onFail,
                    this@SubmitFeedbackCoroutine.context,
                    this@SubmitFeedbackCoroutine.appUploadUrl,
                    this@SubmitFeedbackCoroutine.feedbackCode,
                    this@SubmitFeedbackCoroutine.content
                )
                    .invoke(this)
            }
        } else {
            val json = JSONObject()
            json.put("targetType", 1)
            json.put("feedbackCode", this.feedbackCode)
            json.put("content", this.content)
            // This list is always empty here because no images were given.
            json.put("imageList", list)
            Log.i(this.viewModel.logTag, "feedback: json = $json")
            val api = this.viewModel.api
            val result = (api as ServiceAPI).feedback(json)
            // Only isSuccess decides which callback runs. The full result is logged afterwards in
            // either case.
            if (result.isSuccess) {
                this.viewModel.dispatchCallback(this.onSuccess)
            } else {
                this.viewModel.dispatchCallback(this.onFail)
            }
            Log.i(this.viewModel.logTag, "feedback: ret = $result")
        }
    }

    class UploadImagesCoroutine(
        private val uris: List<Uri>,
        private val imageUrls: MutableList<String>,
        private val failure: Ref.BooleanRef,
        private val viewModel: FeedbackViewModel,
        private val onSuccess: () -> Unit,
        private val onFail: () -> Unit,
        private val context: Context,
        private val appUploadUrl: String,
        private val feedbackCode: Int,
        private val content: String,
    ) {
        companion object {
            /** DelegatingCallback 24: the dispatched callback. */
            @JvmStatic
            fun runCallback(callback: () -> Unit): Any? = callback()
        }

        /**
         * Each async is awaited before the next one starts, so images upload one at a time in list
         * order and the URLs keep that order. Example: with three URIs where the second upload
         * returns null, imageUrls holds the first and third URLs, failure is set, onFail is
         * dispatched once and no feedback is posted.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            for (uri in this.uris) {
                val url = scope.async {
                    UploadImageCoroutine(
                        this@UploadImagesCoroutine.viewModel,
                        this@UploadImagesCoroutine.context,
                        uri,
                        this@UploadImagesCoroutine.appUploadUrl
                    ).invoke()
                }.await()
                if (url != null) {
                    this.imageUrls.add(url)
                } else {
                    this.failure.element = true
                    this.viewModel.dispatchCallback { onFail() }
                }
            }
            // The report is posted only when every upload returned a URL. It uses the same JSON
            // shape as the no-image path, but with the collected URLs.
            if (!this.failure.element) {
                val json = JSONObject()
                json.put("targetType", 1)
                json.put("feedbackCode", this.feedbackCode)
                json.put("content", this.content)
                json.put("imageList", this.imageUrls)
                Log.i(this.viewModel.logTag, "feedback: json = $json")
                val api = this.viewModel.api
                val result = (api as ServiceAPI).feedback(json)
                if (result.isSuccess) {
                    this.viewModel.dispatchCallback(this.onSuccess)
                } else {
                    this.viewModel.dispatchCallback(this.onFail)
                }
                Log.i(this.viewModel.logTag, "feedback: ret = $result")
            }
        }

        private class UploadImageCoroutine(
            private val viewModel: FeedbackViewModel,
            private val context: Context,
            private val uri: Uri,
            private val appUploadUrl: String
        ) {
            /**
             * Returns the URL from the view model's uploadFile. The caller treats null as a failed
             * upload.
             */
            suspend operator fun invoke(): String? {
                return viewModel.uploadFile(context, uri, appUploadUrl)
            }
        }
    }
}
