/*
 * Loads the sign-up detail of one shop activity. invoke posts the shop, activity, platform and
 * rebate values to getBaomingDetail. On success it stores the detail and its platform phone in the
 * view model, starts the countdown and calls onSuccess on the main thread. On failure a toast
 * shows the server message unless the code is 401. handleDetailSuccess offers the success hand-off
 * as a static function.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.activity.ShopDetailViews
import kotlinx.coroutines.launch
import network.ApiResult
import util.LogUtil

internal class LoadBaomingDetail(
    private val viewModel: SignUpViewModel,
    private val shopId: String,
    private val activityId: String,
    private val shopPlatformType: String,
    private val rebateType: String,
    private val onSuccess: (BaoMingDetail?) -> Unit
) {
    suspend operator fun invoke() {
        val map = cn.jiguang.ab.r_2.c(Unit)
        map["shopId"] = shopId
        map["activityId"] = activityId
        map["shopPlatformType"] = shopPlatformType
        map["rebateType"] = rebateType
        val api = viewModel.api
        val detailResult: ApiResult<BaoMingDetail> = api.getBaomingDetail(map)
        if (detailResult.isSuccess()) {
            // Both fields come from the same result, so a null detail also sets the platform phone
            // to null.
            viewModel.baoMingDetail.value = detailResult.getData()
            viewModel.platformPhone.value = detailResult.getData()?.platformPhone
            if (viewModel.getBaoMingDetail() != null) {
                LogUtil.w("------baomingDetail is ${viewModel.getBaoMingDetail()}")
                // The countdown starts from the time left until the detail's stepEndTime, and only
                // when a detail was stored.
                viewModel.lastSendTime.longValue = ShopDetailViews.millisUntilStepEnd(viewModel.getBaoMingDetail()?.stepEndTime.toString())
                // Launched as a separate coroutine, so invoke goes on to onSuccess without waiting
                // for the countdown.
                viewModel.viewModelScope.launch {
                    RunCountdown(viewModel)()
                }
            }
            // Called on success even when the data is null.
            viewModel.runOnMain {
                onSuccess(detailResult.getData())
            }
        } else {
            viewModel.runOnMain {
                handleDetailError(detailResult)
            }
        }
    }


    companion object {
    @JvmStatic
    fun handleDetailError(
        detailResult: ApiResult<BaoMingDetail>
    ): Any? = run {
        // 401 is not shown as a toast
        if (detailResult.getCode() != 401) {
            val msg = detailResult.getMessage().toString()
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(APP.instance.appContext(), msg, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d?.show()
        }
    }

        /** ViewModelInitializer 4: hands the loaded detail to the success callback. */
        @JvmStatic
        fun handleDetailSuccess(detailResult: ApiResult<BaoMingDetail>, onSuccess: (BaoMingDetail?) -> Unit): Any? =
            onSuccess(detailResult.getData())
    }
}
