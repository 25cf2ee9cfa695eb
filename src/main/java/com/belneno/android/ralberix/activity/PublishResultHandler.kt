/*
 * Handles two kinds of results for PublishHuoDongActivity, chosen by caseId. An activity result
 * closes the screen only when it came back OK. A PayInfo result reloads the user view model with a
 * fresh pager and then closes the screen in every case.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.reload

import android.app.Activity
import androidx.activity.result.ActivityResult
import pager.PagerPageCountProvider
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.util.AppLog

class PublishResultHandler(val activity: PublishHuoDongActivity, val caseId: Int) : Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (caseId) {
                0 -> {
                    it as ActivityResult
                    val resultCode = it.resultCode
                    AppLog.w("---------activityResult.resultCode is $resultCode")
                    // Any other result code, including cancellation, is logged and leaves the
                    // activity open.
                    if (resultCode == Activity.RESULT_OK) {
                        activity.finish()
                    }
                }
                else -> {
                    it as PayInfo
                    // The cast assumes secondViewModel holds a UserViewModel and throws otherwise.
                    val viewModel = activity.secondViewModel.value as UserViewModel
                    // The reload is started before finish so the user data is refreshed for
                    // whatever screen comes back into view.
                    viewModel.reload(pager = PagerPageCountProvider(16))
                    activity.finish()
                }
            }
        }
}
