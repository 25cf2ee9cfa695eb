/*
 * Callback whose behaviour is chosen by variant. For 0, it copies a Userinfo's WeChat-money flag
 * into the activity's view model. For any other value, it reads the data as an ActivityResult and
 * refreshes that flag when the result succeeds.
 */
package com.belneno.android.ralberix.activity

import android.util.Log
import androidx.activity.result.ActivityResult
import com.belneno.android.ralberix.entity.Userinfo

class NewerBenefitCallback(
    private val activity: NewerBenefitActivity,
    private val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?): Unit {
        val activity = this@NewerBenefitCallback.activity
        when (variant) {
            0 -> {
                // A null flag counts as false. Data of any other type makes the cast throw.
                val isWeChatMoney = (data as Userinfo).isGetWeChatMoney == true
                activity.benefitViewModel.weChatMoneyEnabled.value = isWeChatMoney
                return Unit
            }
            else -> {
                val isOk = (data as ActivityResult).resultCode
                // -1 is Activity.RESULT_OK, so a cancel (0) or any other code leaves the flag
                // unchanged.
                if (isOk == -1) {
                    activity.benefitViewModel.refreshWeChatMoney()
                    Log.d("ComposeResult", "Result: ")
                }
                return Unit
            }
        }
    }
}
