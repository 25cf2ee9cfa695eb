/*
 * Producer body for a produceState countdown, where value holds the seconds left. Each pass
 * recomputes value from the order's step end time and the clock instead of subtracting one.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.ProduceStateScope
import com.belneno.android.ralberix.entity.Order
import kotlinx.coroutines.delay

// 每秒按步骤截止时间重新计算剩余秒数，归零后结束
suspend fun ProduceStateScope<Int>.StepCountdownProducer(order: Order) {
    // A zero or negative starting value returns at once; otherwise the first recomputation happens
    // after one second.
    if (value > 0) {
        delay(1000L)
        while (true) {
            val stepEndTime = order.stepEndTime
            // 截止时间为空时按 0 计算
            val endTimestamp = if (stepEndTime != null) parseDateTimeToEpochSecond(stepEndTime) else 0L
            val nowTimestamp = parseDateTimeToEpochSecond(currentDateTimeText())
            // For example, an end of 1000 and a now of 997 give 3; a now of 1005 gives -5, which
            // is clamped to 0 and ends the producer.
            val secondsLeft = (endTimestamp - nowTimestamp).toInt()
            value = secondsLeft.coerceAtLeast(0)
            if (value <= 0) {
                return
            }
            delay(1000L)
        }
    }
}
