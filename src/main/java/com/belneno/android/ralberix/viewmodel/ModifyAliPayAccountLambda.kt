/*
 * Sends the real name, Alipay account and ID number as a modify request, then reports the result
 * through onSuccess or onFailure on the main dispatcher. The ID number goes under the key
 * idCardNumber.
 */
package com.belneno.android.ralberix.viewmodel

import cn.jiguang.ab.r_2
import response.ViewModelContext

class ModifyAliPayAccountLambda(
    private val viewModel: CancelAccountViewModel,
    private val realName: String,
    private val aLiPayAccount: String,
    private val idNumber: String,
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) {
    suspend operator fun invoke() {
        val params = r_2.c(Unit).apply {
            put("realName", realName)
            put("aLiPayAccount", aLiPayAccount)
            put("idCardNumber", idNumber)
        }
        val result = viewModel.api.modifyAliPayAccount(params)
        // The handler is wrapped in a no-argument function so the main dispatcher runs it only
        // after the request has returned.
        val handleResultScope = fun() { handleModifyResult(result, onSuccess, onFailure)}
        viewModel.runOnMainDispatcher(handleResultScope)
    }

    private fun handleModifyResult( // 私有辅助函数，处理API请求结果
        result: ViewModelContext<*>,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        if (result.isSuccess) {
            onSuccess()
        } else {
            // If message is null, toString makes onFailure receive the text "null".
            onFailure (result.message.toString() )
        }
    }
}
