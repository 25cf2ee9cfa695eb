/*
 * Handles a pay batch number returned to one of two publishing screens. It saves the current store
 * to preferences, then either pays straight from the balance or stores the batch number and opens
 * the pay dialog. The two public constructors fix kind at 0 or 1 and decide what host and
 * balanceHolder hold, and invoke casts them back according to kind. A direct payment goes through
 * that screen's view model startPayment with fixed payment-type strings, an ErrorToastHandler and
 * a screen-specific result handler.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.StoresState
import kotlin.jvm.internal.Ref
import prefs.PrefsHolder

/**
 * host and balanceHolder are typed Any because the two constructors store different types in them,
 * and invoke casts them back by kind.
 */
class PayBatchCallback private constructor(
    private val kind: Int,
    private val balance: Float,
    private val host: Any,
    private val storeState: MutableState<StoresState>,
    private val balanceHolder: Any,
    private val payBatchNoState: MutableState<String>,
    private val payDialogState: MutableState<Boolean>,
) : Function1<String, Unit> {

    /**
     * Kind 0: host is the FabuByHandActivity and balanceHolder holds the required amount as a
     * double state.
     */
    constructor(
        balance: Float,
        host: FabuByHandActivity,
        storeState: MutableState<StoresState>,
        balanceHolder: MutableDoubleState,
        payBatchNoState: MutableState<String>,
        payDialogState: MutableState<Boolean>,
    ) : this(0, balance, host, storeState, balanceHolder, payBatchNoState, payDialogState)

    /**
     * Kind 1: the roles are swapped, so host is a FloatRef holding the required amount and the
     * PublishHuoDongActivity is passed as balanceHolder.
     */
    constructor(
        balance: Float,
        host: Ref.FloatRef,
        balanceHolder: PublishHuoDongActivity,
        storeState: MutableState<StoresState>,
        payBatchNoState: MutableState<String>,
        payDialogState: MutableState<Boolean>,
    ) : this(1, balance, host, storeState, balanceHolder, payBatchNoState, payDialogState)

    override fun invoke(payBatchNo: String) {
        // When there is no current store the write is skipped, so any previously saved value
        // stays.
        if (storeState.value.currentStore != null) {
            PrefsHolder.putString(
                "currentStore",
                JSON.toJSONString(storeState.value.currentStore)
            )
        }
        when (kind) {
            0 -> {
                // The balance pays directly when it covers the amount, equality included: balance
                // 50.0 against 50.0 pays, while 49.9 keeps the batch number and opens the dialog.
                if (balance >= (balanceHolder as MutableDoubleState).doubleValue) {
                    payOrderByBalance(host as FabuByHandActivity, payBatchNo, 0)
                } else {
                    payBatchNoState.value = payBatchNo
                    payDialogState.value = true
                }
                return
            }

            else -> {
                // Kind 1 uses the same test against the FloatRef value as read at call time.
                if (balance >= (host as Ref.FloatRef).element) {
                    payOrderByBalance2(balanceHolder as PublishHuoDongActivity, payBatchNo, 1)
                } else {
                    payBatchNoState.value = payBatchNo
                    payDialogState.value = true
                }
                return
            }
        }

    }

    /**
     * The payment result goes to a FabuByHandCallback built with the activity and the passed kind.
     */
    private fun payOrderByBalance(publishHuoDongActivity: FabuByHandActivity, str: String, int: Int) {
        (publishHuoDongActivity.storeViewModel).startPayment(
            publishHuoDongActivity, null,
            "BALANCE", "RECHARGE_ACTIVITY", str, null,
            true, ErrorToastHandler(22), FabuByHandCallback(
                publishHuoDongActivity,
                int
            )
        )
    }

    /**
     * Reads the view model through settingsViewModel.value, and the result goes to a
     * PublishResultHandler built with the activity and kind.
     */
    private fun payOrderByBalance2(publishHuoDongActivity: PublishHuoDongActivity, str: String, int: Int) {
        (publishHuoDongActivity.settingsViewModel.value).startPayment(
            publishHuoDongActivity, null,
            "BALANCE", "RECHARGE_ACTIVITY", str, null,
            true, ErrorToastHandler(22), PublishResultHandler(publishHuoDongActivity,
                int
            )
        )
    }
}
