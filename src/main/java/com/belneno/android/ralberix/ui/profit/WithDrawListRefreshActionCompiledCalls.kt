/*
 * Builds a suspend () -> Unit lambda that calls the one-argument WithDrawListRefreshAction with
 * the view model, and returns it typed as Function1<Continuation<Unit>, Any?>. The continuation
 * argument is not used; the lambda starts fresh each time it is run.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import kotlin.coroutines.Continuation

/**
 * WithDrawListRefreshAction as its compiled caller (ralberix.compose.ScreenContent) builds it: the
 * suspend lambda object `WithDrawListRefreshAction(viewModel, null)` (view model, no continuation
 * yet), which the paged list later runs as its load-more action.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun WithDrawListRefreshAction(viewModel: ShopDetailViewModel, continuation: Continuation<*>?): Function1<Continuation<Unit>, Any?> {
    // Each run re-enters the one-argument overload with the same view model, so repeated load-more
    // calls all go through it.
    val action: suspend () -> Unit = { WithDrawListRefreshAction(viewModel) }
    // The cast holds at run time because a suspend lambda with no parameters is a Function1 that
    // takes its Continuation; the unchecked warning is suppressed on the function.
    return action as Function1<Continuation<Unit>, Any?>
}
