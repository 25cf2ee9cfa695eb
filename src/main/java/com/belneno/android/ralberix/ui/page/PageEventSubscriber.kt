package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.PendingWithdrawalWrapper
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel

/**
 * The withdraw page's EventBus subscriber as LambdaDispatcher (kind 12) makes it: the same four
 * values (withdraw view model, pending-withdrawal list state, dialog flag, loading flag) as
 * [HomeEventSubscriber], which it is; the states arrive star-typed.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun PageEventSubscriber(
    viewModel: WithdrawViewModel,
    listState: MutableState<*>,
    contextState: MutableState<*>,
    loadingState: MutableState<*>,
): HomeEventSubscriber = HomeEventSubscriber(
    viewModel,
    listState as MutableState<PendingWithdrawalWrapper>,
    contextState as MutableState<Boolean>,
    loadingState as MutableState<Boolean>,
)
