/*
 * Reacts to EventBus messages on the main thread by updating shared Compose state through the
 * withdraw view model. Message 7 dismisses an item only when the list has entries. Message 15
 * launches a callback only after agreement and always clears the loading flag.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.activity.ValueSetterLambda
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.viewmodel.PendingWithdrawalWrapper
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeEventSubscriber(
    val viewModel: WithdrawViewModel,
    val listState: MutableState<PendingWithdrawalWrapper>,
    val contextState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>
) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun result(msg: EventMsg) {
        if (msg.msg == 7) {
            if (listState.value.items.isNotEmpty()) {
                viewModel.dismissItem(ValueSetterLambda(contextState, 18))
            }
        }
        else if (msg.msg == 15) {
            if (APP.agreedState.value) {
                viewModel.launchWithCallback(ValueSetterLambda(contextState, 19))
            }
            // This runs for message 15 whether or not agreement held; any other message code
            // changes nothing.
            loadingState.value = false
        }
    }
}
