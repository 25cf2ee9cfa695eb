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
 * The withdraw-config request as a suspend block, in the compiled form UiEventHandler (kind 10)
 * builds it (`LoadWithdrawConfig(viewModel, accountType, null)`, run through request with its own
 * error handler). A function, since this file's facade already carries the name LoadWithdrawConfig
 * for the Java callers. A successful answer is applied on the main thread as [applyWithdrawConfig].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoadWithdrawConfig(viewModel: WithdrawViewModel, assetAccountType: String, completion: kotlin.coroutines.Continuation<*>?): suspend () -> Unit = {
    val ret = viewModel.service.withdrawConfig(assetAccountType)
    Log.i(viewModel.tag, "withdrawConfig: ret = $ret")
    if (ret.isSuccess) {
        runOnMain { applyWithdrawConfig(ret, viewModel) }
    }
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
