/*
 * Decides what an order click on a shop does by running checks in order: a phone prompt, a
 * one-shot check of activity times against business hours, then the rebate notice or the rebate
 * dialog. A check that fires sets its flag and returns, so later checks run only when earlier ones
 * pass. Shop times come from the constructor's shopInfo, while the activity uid and rebate type
 * come from the view model.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.dialog.ResetStateAction
import com.belneno.android.ralberix.utils.RouteUtils
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

internal class ShopOrderClickHandler(
    private val shopInfo: ShopInfo?,
    private val shopDetailViewModel: SignUpViewModel,
    private val onShowDialog: (ResetStateAction) -> Unit,
    private val showPhoneDialog: MutableState<Boolean>,
    private val needsActivityCheck: MutableState<Boolean>,
    private val activityId: String,
    private val showTimeRangeError: MutableState<Boolean>,
    private val showRebateNotice: MutableState<Boolean>,
    private val rebateApplied: MutableState<Boolean>,
    private val showRebateDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null user or a null phone skips this prompt; only a non-null, empty phone fires it.
        if (UserSession.userInfoState.value?.phone?.isEmpty() == true) {
            showPhoneDialog.value = true
            return
        }
        if (needsActivityCheck.value) {
            // The flag is cleared before the check runs, even when shopInfo is null, so later
            // clicks skip the time check.
            needsActivityCheck.value = false
            shopInfo?.let { shop ->
                var inActivityTimeRange = false
                for (activity in shop.shopActivityList.orEmpty()) {
                    if (activityId == activity.activityId) {
                        for (time in activity.times.orEmpty()) {
                            inActivityTimeRange = RouteUtils.isInTimeRange(time)
                            if (inActivityTimeRange) {
                                println("inActivityTimeRange")
                                break
                            }
                        }
                        if (inActivityTimeRange) break
                    }
                }
                // Starts true, so an empty business time list never blocks the order; with
                // entries, it ends true only if one of them is in range.
                var inBusinessTimeRange = true
                for (time in shop.businessTimeList.orEmpty()) {
                    inBusinessTimeRange = RouteUtils.isInTimeRange(time)
                    if (inBusinessTimeRange) {
                        println("inBusinessTimeRange")
                        break
                    }
                }
                // Example: a matching activity time that is in range, plus a single business time
                // that is out of range, gives true && !false, so the error shows.
                if (inActivityTimeRange && !inBusinessTimeRange) {
                    showTimeRangeError.value = true
                    return
                }
            }
        }
        val shopActivityUid = shopDetailViewModel.getShopActivityUid()
        val needsRebateNotice = shopActivityUid.isNullOrEmpty() || shopActivityUid == "null"
        // The literal string "null" counts as a missing uid. A missing uid with any rebate type
        // other than "SYSTEM" shows the notice, and so does a type of "MEI_TUAN" or "ELE".
        if (needsRebateNotice && shopDetailViewModel.shopInfo?.shopActivityRebateType != "SYSTEM") {
            showRebateNotice.value = true
            setStateValue(rebateApplied, true)
            return
        }
        if (shopDetailViewModel.shopInfo?.shopActivityRebateType == "MEI_TUAN" ||
            shopDetailViewModel.shopInfo?.shopActivityRebateType == "ELE"
        ) {
            showRebateNotice.value = true
            setStateValue(rebateApplied, true)
            return
        }
        showRebateDialog.value = true
        onShowDialog(ResetStateAction(showRebateDialog, 22))
    }
}
