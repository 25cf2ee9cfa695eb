/*
 * Takes the text confirmed in a rebate or inventory dialog and pays along one of three routes. The
 * text is parsed into a number and a total is worked out. A comparison of the shop balance,
 * payInfo's balancePaidAmount and that total then picks balance payment through startPayment.
 * Otherwise it uses third-party payment through payWithDefaults when payInfo is set, or else opens
 * PayLauncher with the total. Mode 0 takes the rebate branch; any other mode takes the inventory
 * branch.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.BaseActivity
import com.belneno.android.ralberix.GlobalState
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import util.PayLauncher

/**
 * 活动返利 (mode 0) / 活动库存 (mode 1) 弹框确认后的支付处理。
 *
 * 余额足够时用余额支付；否则已有支付信息时走第三方支付，都没有则打开支付页。
 */
class RebateConfirmCallback(
    val shopDetail: MechantActivity?,
    val payViewModel: PayViewModel,
    val window: BaseActivity,
    val showDialog: MutableState<Boolean>,
    val payInfo: MutableState<PayInfo?>,
    val userViewModel: UserViewModel,
    val storeManageViewModel: StoreManageViewModel,
    val mode: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        if (mode == 0) onRebate(value) else onInventory(value)
    }

    private fun onRebate(r: String) {
        println("RebateDialog onConfirm r = $r")
        showDialog.value = false
        val total = (shopDetail?.currentInventory ?: 0) * r.toDouble()
        val shopBalance = GlobalState.userInfo.value?.shopBalance ?: 0f
        val paid = payInfo.value?.balancePaidAmount ?: 0.0

        // With shopBalance 100 and paid 30, 70 remains, so a total of 25.0 pays from the balance
        // and 80.0 falls through. The amount sent is r, not the total.
        if (shopBalance - paid >= total) {
            payViewModel.startPayment(
                window, null, "BALANCE", "ACTIVITY_REBATE", shopDetail?.id.toString(), r.toDouble(), false,
                SimplePageCallback(12), PaySuccessCallback(1, storeManageViewModel, userViewModel) as (Any?) -> Unit,
            )
        } else if (payInfo.value != null) {
            val tripartiteType = payInfo.value?.tripartiteTradeType ?: ""
            payViewModel.payWithDefaults(
                window, null, tripartiteType, "ACTIVITY_REBATE", shopDetail?.id.toString(), r.toDouble(),
                TripartitePayCallback(storeManageViewModel, 3),
            )
        } else {
            // shopDetail?.id.toString() gives "null" when shopDetail or its id is null, and the
            // same string is passed as both business id arguments.
            val businessId = shopDetail?.id.toString()
            PayLauncher.start(window, businessId, total, "ACTIVITY_REBATE", businessId, r.toDouble())
        }
    }

    private fun onInventory(n: String) {
        showDialog.value = false
        val rebateMoney = shopDetail?.rebateMoney ?: 0.0
        // Only whole-number text parses: "3" works, while "3.0" or an empty string throws.
        val count = n.toInt()
        val shopBalance = GlobalState.userInfo.value?.shopBalance ?: 0f
        val paid = payInfo.value?.balancePaidAmount ?: 0.0
        val countValue = count.toDouble()
        // For example, rebateMoney 5.0 and count 3 give a total of 15.0.
        val total = rebateMoney * countValue

        // Here paid is taken from the total rather than the balance, so the test is total ≤
        // balance + paid. With balance 10, paid 6 and total 15.0, 9.0 ≤ 10 picks the balance
        // route, whereas the rebate test would give 4 ≥ 15, which is false.
        if (total - paid <= shopBalance) {
            payViewModel.startPayment(
                window, null, "BALANCE", "ACTIVITY_INVENTORY", shopDetail?.id.toString(), countValue, false,
                SimplePageCallback(11), PaySuccessCallback(0, storeManageViewModel, userViewModel) as (Any?) -> Unit,
            )
        } else if (payInfo.value != null) {
            val tripartiteType = payInfo.value?.tripartiteTradeType ?: ""
            // The third-party path passes the count, not the total, as the amount.
            payViewModel.payWithDefaults(
                window, null, tripartiteType, "ACTIVITY_INVENTORY", shopDetail?.id.toString(), countValue,
                TripartitePayCallback(storeManageViewModel, 1),
            )
        } else {
            val businessId = shopDetail?.id.toString()
            PayLauncher.start(window, businessId, total, "ACTIVITY_INVENTORY", businessId, countValue)
        }
    }
}
