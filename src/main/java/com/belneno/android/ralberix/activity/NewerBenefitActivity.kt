/*
 * Hosts the new-user benefit screen and owns three view models, which the Compose content reaches
 * through the public properties. initContent refreshes the WeChat money data and then sets the
 * content. Each onResume refreshes rewards and user data. EventBus messages arrive on the main
 * thread: a successful WeChat result submits the pending action, and message 7 turns the WeChat
 * money flag on and reloads user data.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.currentComposer

import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WeChatMoneyViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppLog

class NewerBenefitActivity: BaseEventActivity() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    val benefitViewModel: WeChatMoneyViewModel by viewModels()
    val redeemViewModel: InviteRewardViewModel by viewModels()

    val signViewModel: UserViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        redeemViewModel.refreshRewards()
        signViewModel.requestData(onSuccess = NewerBenefitCallback(this, 0))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignMsg(msg: EventMsg) {
        AppLog.w("onSignMsg msg = $msg")
        if(msg.msg == EventMsg.MSG_WX_RESULT){
            // For MSG_WX_RESULT, obj is cast without a check, so any other type would throw
            // ClassCastException.
            val resp: BaseResp = msg.obj as BaseResp
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                println("----code is ${resp.errCode}")
                // Submission happens only when the pending count is exactly 3, and that count is
                // sent as the string "3".
                if (benefitViewModel.pendingCount.intValue == 3) {
                    benefitViewModel.submitAction(benefitViewModel.pendingCount.intValue.toString(), ActivityCallback(this, 0))
                }
            }
        }

        if (msg.msg == 7) {
            benefitViewModel.weChatMoneyEnabled.value = true
            // This reload passes no success callback, unlike the one in onResume.
            signViewModel.requestData()
        }
    }

    override fun initContent() {
        benefitViewModel.refreshWeChatMoney()
        setContent {
            // The current composer is passed explicitly to the NewerBenefitContent instance's
            // invoke.
            NewerBenefitContent(this@NewerBenefitActivity)(currentComposer, 0)
        }
    }
}
