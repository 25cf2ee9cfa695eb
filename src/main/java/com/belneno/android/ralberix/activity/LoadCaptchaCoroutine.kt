/*
 * Runs as a suspend function in a coroutine scope. It logs a marker through AppLog.w and then asks
 * accountViewModel to refresh its request id, without using the scope it receives.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import app.util.AppLog
import kotlinx.coroutines.CoroutineScope

class LoadCaptchaCoroutine(private val accountViewModel: PhoneLoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.w("------getImageCapcha---")
        this.accountViewModel.refreshRequestId()
    }
}
