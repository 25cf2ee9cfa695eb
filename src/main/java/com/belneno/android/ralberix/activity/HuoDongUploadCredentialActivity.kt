/*
 * Builds the credential-upload screen from JSON intent extras. fastjson2 turns the step list, shop
 * info and registration detail into entities, and the detail is stored in SignUpViewModel. The
 * steps, the shop, the detail's step end time and the order id then go to ShopRouteContent.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.getReq

import androidx.activity.viewModels
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.a_2
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.viewmodel.FeedbackViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import app.util.AppLog

/**
 *  上传凭证界面
 *
 */
class HuoDongUploadCredentialActivity : BaseEventActivity() {
    /**
     * This is created directly rather than through viewModels(), so it is not retained across
     * configuration changes and is rebuilt along with the activity.
     */
    val activityViewModel: SignUpViewModel = SignUpViewModel()

    val commonViewModel: FeedbackViewModel by viewModels()

    /** The model the order-message sheet's submit (DispatchAction 9) reports through. */
    fun uploadViewModel(): FeedbackViewModel = commonViewModel

    override fun initContent() {
        val shopInfoStr = intent.getStringExtra("shopInfo")
        val stepArr = intent.getStringExtra("stepList")
        val stepList = a_2.parseArray(stepArr, Step::class.java)
        val shopInfo = JSON.parseObject(shopInfoStr, ShopInfo::class.java)
        val baoMingDetailStr = intent.getStringExtra("baoMingDetail")
        val baoMingDetail = JSON.parseObject(baoMingDetailStr, BaoMingDetail::class.java)
        activityViewModel.baoMingDetail.value = baoMingDetail
        val endTime = baoMingDetail.stepEndTime
        AppLog.w("-----endTime is $endTime")
        // A missing orderId extra becomes 0.
        val orderId = intent.getLongExtra("orderId", 0);

        // This is the same feedback request the detail screen makes, and its model is the one
        // uploadViewModel() returns.
        commonViewModel.getReq("2")
        // 设置 Compose UI
        setContent {
            ShopRouteContent(
                activity = this,
                stepList = stepList,
                shopInfo = shopInfo,
                endTime = endTime,
                orderId = orderId
            )
        }
    }


}
