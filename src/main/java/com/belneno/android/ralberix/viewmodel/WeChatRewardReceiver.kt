/*
 * Requests a fresh WeChat reward, then posts handleReward through the owner to turn the result
 * into user feedback. A success without data shows a fixed toast. A transfer in state
 * WAIT_USER_CONFIRM is passed to CopyHelper with its merchant id, app id and package info. Any
 * other success shows a success toast, and a failure shows the server message. Each toast first
 * cancels the one held in A_2.d, and onResult runs after every branch.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.WithDrawResult
import kotlin.collections.A_2
import network.ApiResult
import transfer.CopyHelper
import util.AppHelper
import util.LogUtil2

internal class WeChatRewardReceiver(
    private val owner: UserViewModel,
    private val onResult: () -> Unit
) {
    suspend fun receive() {
        val params = JSONObject().apply {
            put("appId", "YOUR_WECHAT_APP_ID")
        }
        val result = owner.api.receiveFreshWeChatReward(params)
        owner.postAction { handleReward(result, onResult) }
    }

    companion object {
    @JvmStatic
    @JvmName("f")
    fun handleReward(result: ApiResult<*>, onResult: () -> Unit): Any? = run {
        if (result.isSuccess) {
            val data = result.data as WithDrawResult?
            if (data == null) {
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppHelper.getContext(), "您已领取过微信奖励喔~", Toast.LENGTH_SHORT)
                A_2.d?.show()
            } else {
                LogUtil2.w("0-------data transferState is ${data.transferState} chid is ${data.mchId} appId is ${data.appId}  packageInfo is ${data.packageInfo}")
                if (data.transferState == "WAIT_USER_CONFIRM") {
                    CopyHelper.requestTransferConfirm(data.mchId, data.appId, data.packageInfo)
                } else {
                    A_2.d?.cancel()
                    A_2.d = Toast.makeText(AppHelper.getContext(), "操作成功", Toast.LENGTH_SHORT)
                    A_2.d?.show()
                }
            }
        } else {
            // A missing message becomes empty toast text rather than null.
            val msg = result.message ?: ""
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppHelper.getContext(), msg, Toast.LENGTH_SHORT)
            A_2.d?.show()
        }
        onResult()
    }
    }
}
