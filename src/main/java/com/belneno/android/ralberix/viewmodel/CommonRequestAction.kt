/*
 * Loads the feedback types for a target type and preselects the first when there is one. It then
 * publishes the list to the feedback view model's flow, and invoke runs execute.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.FeedbackType
import kotlinx.coroutines.flow.update

class CommonRequestAction(private val viewModel: FeedbackViewModel, private val targetType: String) : suspend () -> Unit {
    override suspend fun invoke() = execute()

    suspend fun execute() {
        val response = viewModel.api.feedbackType(targetType)
        Log.i(viewModel.tag, "feedbackType: ret = $response")
        val typeList = response.data as FeedbackType?
        if (typeList != null) {
            if (typeList.isNotEmpty()) {
                val item = typeList[0]
                viewModel.selectFeedbackType(item)
            }
            // A null data value leaves both the selection and the list unchanged.
            viewModel.feedbackTypes.update { typeList }
        }
    }
}
