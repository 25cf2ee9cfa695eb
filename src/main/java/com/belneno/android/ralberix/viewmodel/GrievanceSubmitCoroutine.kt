/*
 * Submits a grievance for an activity order. When there are image URIs and a non-empty upload URL,
 * it uploads each image one after another and gathers the returned addresses into a shared list.
 * It then posts the order id, the text and that list to the grievance API, and runs onSuccess or
 * onFail on the main thread. An image whose upload returns null triggers onFail but is simply left
 * out: the loop goes on, and the grievance is still posted afterwards.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.net.Uri
import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import com.belneno.baseui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GrievanceSubmitCoroutine(
    private val uris: List<Uri>,
    private val url: String?,
    private val viewModel: ActivityDetailsViewModel,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
    private val activityOrderId: Int,
    private val content: String
) : suspend () -> Unit {
    /** The compiled caller (GrievanceSubmitLambda) passes the completion continuation (null) as a last argument. */
    constructor(uris: List<Uri>, url: String?, viewModel: ActivityDetailsViewModel, onSuccess: () -> Unit, onFail: () -> Unit, activityOrderId: Int, content: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(uris, url, viewModel, onSuccess, onFail, activityOrderId, content)

    /**
     * Appends into the caller's list instance, so the addresses added here are what the outer
     * invoke later puts under "image".
     */
    class ImageUploadLoopCoroutine(
        private val uris: List<Uri>,
        private val image: ArrayList<String>,
        private val viewModel: ActivityDetailsViewModel,
        private val url: String,
        private val onFail: () -> Unit
    ) {
        companion object {
            /** DelegatingCallback 19: an image failed to upload; the failure callback runs on the main thread. */
            @JvmStatic
            fun runFailCallback(onFail: () -> Unit): Any? = onFail()
        }

        class SingleImageUploadCoroutine(
            private val viewModel: ActivityDetailsViewModel,
            private val uri: Uri,
            private val url: String
        ) {
            suspend operator fun invoke(): String? {
                return viewModel.uploadFile(APP.instance, uri, url)
            }
        }
        suspend operator fun invoke(scope: CoroutineScope) {
            var index = 0
            for (uri in uris) {
                // async is awaited straight away, so uploads run in list order and never overlap.
                // Since it runs in the caller's scope, an exception from an upload fails that
                // scope and leaves invoke without posting.
                val deferred = scope.async {
                    SingleImageUploadCoroutine(viewModel, uri, url).invoke()
                }
                val iUrl = deferred.await()
                if (iUrl != null) {
                    image.add(iUrl)
                } else {
                    Log.i(viewModel.logTag3,"userGrievance: uploadImage error")
                    BaseViewModel.runOnMain {
                        onFail()
                    }
                }
                index++
            }
        }
    }
    override suspend operator fun invoke() {
        val imageList: ArrayList<String> = ArrayList()
        // With no URIs, or with a null or empty URL, no upload runs and an empty image list is
        // sent. The isNullOrEmpty check also lets url pass on as a non-null String.
        if (uris.isNotEmpty() && !url.isNullOrEmpty()) {
            // coroutineScope returns only after the upload loop and its child coroutines finish,
            // so imageList is complete before the JSON is built.
            coroutineScope {
                val imageUploadLoopCoroutine =
                    ImageUploadLoopCoroutine(uris, imageList, viewModel, url, onFail)
                imageUploadLoopCoroutine(this)
            }
        }
        val json = JSONObject()
        json["activityOrderId"] = activityOrderId
        json["content"] = content
        json["image"] = imageList
        Log.i(viewModel.logTag3, "userGrievance: json = $json")
        val ret = viewModel.api.userGrievance(json)
        Log.i(viewModel.logTag3, "userGrievance: ret = $ret")
        if (ret.isSuccess) {
            BaseViewModel.runOnMain {
                onSuccess()
            }
        } else {
            BaseViewModel.runOnMain {
                onFail()
            }
        }
    }
}
