@file:JvmName("LoadWithdrawConfig")

package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log

fun WithdrawViewModel.loadWithdrawConfig(assetAccountType: String) {
    launchWithErrorHandler(
        block = {
            val ret = service.withdrawConfig(assetAccountType)
            Log.i(tag, "withdrawConfig: ret = $ret")
            if (ret.isSuccess.not()) return@launchWithErrorHandler
            runOnMain {
                // 1 selects WeChat Pay, 0 Alipay, -1 when no withdrawal channel is enabled
                countState.intValue =
                    if (ret.data?.withdrawalAliPaySwitch ?: false && ret.data?.withdrawalWeChatPaySwitch ?: false) {
                        // When both channels are enabled, the last used trade type picks the
                        // default, and anything other than "WECHAT_PAY" falls back to Alipay.
                        if (ret.data?.lastWithdrawTradeType == "WECHAT_PAY") 1 else 0
                    } else if (ret.data?.withdrawalWeChatPaySwitch ?: false) {
                        1
                    } else if (ret.data?.withdrawalAliPaySwitch ?: false) {
                        0
                    } else {
                        -1
                    }
                // Set after countState so the selected channel is already in place when the config
                // is read; a failed call leaves both values unchanged.
                withdrawConfigState.value = ret.data
                Log.i(tag, "withdrawConfig: withdrawConfig?.explain = ${withdrawConfigState.value?.explain}")
            }
        },
    )
}

/**
 * ViewModelProviderFunction's default kind: the main-thread part of [loadWithdrawConfig] for a
 * successful result (the selected channel, then the config).
 */
@JvmName("f")
fun applyWithdrawConfig(ret: network.ApiResult<com.belneno.android.ralberix.entity.WithdrawInfoConfig>, viewModel: WithdrawViewModel): Any? {
    viewModel.countState.intValue =
        if (ret.data?.withdrawalAliPaySwitch ?: false && ret.data?.withdrawalWeChatPaySwitch ?: false) {
            if (ret.data?.lastWithdrawTradeType == "WECHAT_PAY") 1 else 0
        } else if (ret.data?.withdrawalWeChatPaySwitch ?: false) {
            1
        } else if (ret.data?.withdrawalAliPaySwitch ?: false) {
            0
        } else {
            -1
        }
    viewModel.withdrawConfigState.value = ret.data
    return Unit
}
