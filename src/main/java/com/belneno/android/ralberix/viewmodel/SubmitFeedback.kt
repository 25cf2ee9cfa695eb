/*
 * Submits feedback for one target and tells the user the outcome. Invoking SubmitFeedback builds a
 * JSON body from the view model's selected item and the given id, awaits the api call, then hands
 * the result to handleFeedbackResult, which shows a toast and calls exactly one callback.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import network.ApiResult
import app.util.AppContextHolder
import kotlin.collections.A_2

class SubmitFeedback(
    private val viewModel: FeedbackViewModel,
    private val id: String,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit
) : suspend () -> Unit {
    /**
     * with(viewModel) gives access to selectedItem, logTag and api; if no item is selected,
     * targetType and feedbackCode are put in the body as null.
     */
    override suspend fun invoke(): Unit = with(viewModel) {
    val param = JSONObject().apply {
        this["targetType"] = selectedItem.value?.targetType
        this["targetId"] = id
        this["feedbackCode"] = selectedItem.value?.feedbackCode
    }
    Log.i(logTag, "feedBackNoImage: param = $param")
    val feedbackNoImage = api.feedback(param)
    // Handling, including the toast, is passed to runOnMain once the request has completed.
    runOnMain {
        handleFeedbackResult(feedbackNoImage, onSuccess, onFail)
    }
    }

    companion object {
        /** ViewModelSupplier 0: the top-level [handleFeedbackResult] in the static form the compiled code calls. */
        @JvmStatic
        fun handleFeedbackResult(feedbackImage: ApiResult<Any>, onSuccess: () -> Unit, onFail: () -> Unit): Any? =
            com.belneno.android.ralberix.viewmodel.handleFeedbackResult(feedbackImage, onSuccess, onFail)
    }
}

/**
 * Success shows a fixed text and runs onSuccess; otherwise the result's message is shown and
 * onFail runs.
 */
fun handleFeedbackResult(feedbackImage: ApiResult<Any>, onSuccess: () -> Unit, onFail: () -> Unit) {
    if (feedbackImage.isSuccess) {
        // Replace any toast that is still showing
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), "反馈成功", Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
        onSuccess()
    } else {
        val message = feedbackImage.message?.toString().toString()
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
        onFail()
    }

}
