/*
 * Counts the caller's MutableIntState down to zero, so the state is both the start value and the
 * output; cancelling the calling coroutine stops the loop at its next delay.
 */
package com.belneno.android.ralberix.ui.page

import android.util.Log
import androidx.compose.runtime.MutableIntState
import com.belneno.android.ralberix.entity.OrderStatistics
import kotlinx.coroutines.delay

// 有成功订单时直接结束倒计时，否则每秒减一
suspend fun CountdownLoop(order: OrderStatistics, timeRemainingSeconds: MutableIntState) {
    val hasOrder = order.successCount > 0
    Log.i("TAG", "OrderItem: orderStatistics.successCount = ${order.successCount}")
    if (hasOrder) {
        timeRemainingSeconds.intValue = 0
    }
    // A start of zero or below skips the loop; a start of 3 becomes 2, 1 and 0 over about three
    // seconds, and then the function returns.
    while (timeRemainingSeconds.intValue > 0) {
        delay(1000L)
        timeRemainingSeconds.intValue -= 1
    }
}
