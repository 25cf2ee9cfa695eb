/*
 * Sends an activity change (end day, daily inventory and time list) to the modifyActivity API.
 * Then, on the main dispatcher, it shows one toast with the outcome and calls onSuccess or onFail.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import common.AppHelper

class ModifyActivityCoroutine(
    private val owner: StoreManageViewModel,
    private val activityId: String,
    private val endDay: String,
    private val everydayInventory: String,
    private val times: List<String>,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit
    ) {
    suspend operator fun invoke() {

        val json = JSONObject()

        // Values go to the server as given, with none checked here, and times is put as the list
        // itself.
        json.put("activityId", activityId)
        json.put("endDay", endDay)
        json.put("everydayInventory", everydayInventory)
        json.put("times", times)

        println("modifyActivity json = $json")

        val ret = owner.api.modifyActivity(json)

        println("modifyActivity ret = $ret")

        owner.runOnMainDispatcher {
            if (ret.isSuccess()) {
                // A success without data falls back to the fixed success text.
                val successMessage = ret.data ?: "修改成功"
                // 使用toast显示成功消息
                kotlin.collections.A_2.d?.cancel() // 先取消之前的 Toast（如果存在）
                kotlin.collections.A_2.d = Toast.makeText(AppHelper.getContext(), successMessage, Toast.LENGTH_SHORT)
                kotlin.collections.A_2.d?.show()
                // The callback runs after the toast is shown, still on the main dispatcher.
                onSuccess()
            } else {
                // A null message falls back to the fixed failure text, and unlike
                // ActivityDetailLoader, a 401 still shows a toast here.
                val errorMessage = ret.message ?: "修改失败"
                // 使用toast显示错误消息
                kotlin.collections.A_2.d?.cancel() // 先取消之前的 Toast（如果存在）
                kotlin.collections.A_2.d = Toast.makeText(AppHelper.getContext(), errorMessage, Toast.LENGTH_SHORT)
                kotlin.collections.A_2.d?.show()
                onFail()
            }
        }
    }
}
