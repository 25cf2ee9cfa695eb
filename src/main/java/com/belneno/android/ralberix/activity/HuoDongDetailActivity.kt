/*
 * Drives the activity-detail screen. It reads the activity id, rebate type, platform and shop id
 * from the launching intent, starts two sign-up requests and one feedback request with them, then
 * passes the same values to ActivityDetailContent. EventBus messages delivered on the main thread
 * can trigger a reload of user data.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.fetchData
import com.belneno.android.ralberix.viewmodel.submitSignUp
import com.belneno.android.ralberix.viewmodel.getReq

import androidx.activity.viewModels
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.FeedbackViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppLog

class HuoDongDetailActivity : BaseEventActivity() {
    val commonViewModel: FeedbackViewModel by viewModels()
    val signViewModel: UserViewModel by viewModels()
    val activityViewModel: SignUpViewModel by viewModels()

    override fun initContent() {
        // Each extra falls back to an empty string when it is absent, but getStringExtra can still
        // return null, so the calls below apply ?: "" again.
        val activityId =
            if (intent.hasExtra("activityId")) intent.getStringExtra("activityId") else ""
        val rebateType =
            if (intent.hasExtra("rebateType")) intent.getStringExtra("rebateType") else ""

        val plateForm =
            if (intent.hasExtra("plateForm")) intent.getStringExtra("plateForm") else ""
        val shopId =
            if (intent.hasExtra("shopId")) intent.getStringExtra("shopId") else ""
        // Both sign-up calls receive the same ids, but fetchData is not given the platform.
        activityViewModel.submitSignUp(shopId ?: "", activityId ?: "", plateForm ?: "", rebateType ?: "")
        activityViewModel.fetchData(shopId ?: "", activityId ?: "", rebateType ?: "")

        commonViewModel.getReq("2")

        // 设置 Compose UI
        setContent {
            // The compiled content class names its fields after the sign-up form: reason holds
            // the activity id, phone the shop id, name the rebate type and code the platform.
            ActivityDetailContent(
                this,
                activityId,
                shopId,
                rebateType,
                plateForm
            ).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }


    /**
     * Only msg code 11 is acted on, which makes UserViewModel call requestData; other codes are
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignMsg(msg: EventMsg) {
        AppLog.w("onSignMsg msg = $msg")
        when (msg.msg) {
            11 -> {
                signViewModel.requestData()
            }
        }
    }
}
