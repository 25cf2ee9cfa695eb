/*
 * Receives EventMsg posts from greenrobot EventBus and, for two message codes, starts view-model
 * work that reports back through dialogState. It only receives events while it is registered with
 * an EventBus instance. All five constructor values are held by reference, so the current state
 * values are checked each time an event arrives.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.ValueSetterLambda
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.PendingWithdrawalWrapper
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderEventSubscriber(private val viewModel: WithdrawViewModel,
                           private val orderState: MutableState<PendingWithdrawalWrapper>,
                           private val dialogState: MutableState<Boolean>,
                           private val hasPending: MutableState<Boolean>,
                           private val flag: MutableState<Boolean>) {

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so writing to Compose state
     * here does not need another thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun result(msg: EventMsg) {

        // Only codes 7 and 15 have an effect, and every other msg value is ignored. Code 7 does
        // nothing when orderState holds no items.
        if(msg.msg == 7) {
            if(orderState.value.items.isNotEmpty()) {
                viewModel.dismissItem(ValueSetterLambda(dialogState, 23))
            }
        } else if(msg.msg == 15) {
            if(hasPending.value) {
                viewModel.launchWithCallback(ValueSetterLambda(dialogState, 24))
            }
            // This runs for every code-15 message, whether or not hasPending was true, so flag is
            // cleared even when no launch happens.
            flag.value = false
        }

    }



}
