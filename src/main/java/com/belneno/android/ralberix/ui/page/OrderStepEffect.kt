/*
 * Packages a suspend block that starts ObserveOrderStatusCoroutine with the view model, the
 * sign-up detail and the step holder. It returns the block as an untyped two-argument function for
 * the caller to launch.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableIntState
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The order-step page's first effect (ProfitContentUpdater hands it to LaunchedEffect, N_2.d, with
 * an unused completion argument): it starts following the sign-up order's stored step status
 * (ObserveOrderStatusCoroutine), which sets the shown step into [selectedStep].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ConfigLoadEffect(
    viewModel: OrderStatusViewModel,
    detail: BaoMingDetail?,
    selectedStep: Ref.ObjectRef<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
): Function2<*, *, *> {
    // The block ignores its CoroutineScope receiver. The holder is cast to a Ref of
    // MutableIntState, so it must hold that type when the coroutine reads it.
    val block: suspend CoroutineScope.() -> Unit = {
        ObserveOrderStatusCoroutine.start(viewModel, detail, selectedStep as Ref.ObjectRef<MutableIntState>)
    }
    // On the JVM a suspend lambda with a receiver takes two arguments, the scope and a
    // continuation, which is why this cast succeeds.
    return block as Function2<*, *, *>
}
