/*
 * Requests a pay batch number for a list of activity ids and reports it to onResult on the main
 * dispatcher. It reports null when the request fails or returns no data.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import cn.jiguang.ab.r_2
import org.json.JSONObject

class GeneratePayBatchNoLambda(private val viewModel: PayViewModel, private val id: List<Int>, private val onResult: (String?) -> Unit) {
    suspend fun generate() {
        val requestBody = r_2.c(Unit)
        requestBody.put("activityIdList", this.id)
        Log.i(viewModel.tag, "generatePayBatchNo: json = $requestBody")
        val response = viewModel.api.generatePayBatchNo(requestBody)
        Log.i(viewModel.tag, "generatePayBatchNo: ret = $response")
        if (response.isSuccess) {
            var batchNo: String? = null
            val raw = response.data
            if (raw != null) {
                // The data is parsed as JSON text, and invalid JSON or a missing payBatchNo
                // throws, so onResult is not called.
                batchNo = JSONObject(raw).getString("payBatchNo")
            }
            viewModel.runOnMainDispatcher {
                onResult(batchNo)
            }
        } else {
            viewModel.runOnMainDispatcher {
                onResult(null)
            }
        }
    }
}
