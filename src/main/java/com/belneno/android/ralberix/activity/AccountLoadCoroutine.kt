/*
 * Runs as a suspend block on a coroutine scope. It first starts a tracked check request through
 * the view model, paired with a ZhuxiaoCheckCallback. It then reads the agreement JSON cached in
 * preferences under "key_invite", parses it into AgreementConfig and publishes the result to the
 * view model's agreementConfig.
 */
package com.belneno.android.ralberix.activity

import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.ui.page.ZhuxiaoCheckCallback
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.ZhuxiaoCheckSuspend
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsHolder

/**
 * 发起账号请求，并从本地缓存读取协议配置
 */
class AccountLoadCoroutine(
    private val accountViewModel: PhoneLoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        accountViewModel.launchTracked(ZhuxiaoCheckSuspend(accountViewModel, null), ZhuxiaoCheckCallback(19))
        val apiResult = PrefsHolder.prefs?.getString("key_invite", "")
        // A null prefs holder or an empty stored string skips parsing, so agreementConfig keeps
        // whatever value it already had.
        if (!apiResult.isNullOrEmpty() && apiResult.isNotEmpty()) {
            val temp: AgreementConfig? = JSON.parseObject(apiResult, AgreementConfig::class.java)
            accountViewModel.agreementConfig.value = temp
        }
    }
}
