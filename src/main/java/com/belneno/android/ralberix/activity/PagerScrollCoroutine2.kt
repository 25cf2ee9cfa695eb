/*
 * A suspend lambda that hands the caller's continuation straight to a single call on pagerState
 * with the argument 1; the coroutine scope it receives is never used.
 */
package com.belneno.android.ralberix.activity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.pager.g

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine2(pagerState: PagerState) : suspend (CoroutineScope) -> Unit
{ private val pagerState: PagerState

    init
    { this.pagerState = pagerState
    }

    // Moves the pager to page 1
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The inner block runs uninterceptedly on the caller's continuation and either returns its
        // result directly or signals suspension, so no extra dispatch happens.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (suspend { pagerState.g(1) }).startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
