/*
 * Suspends in an endless loop. Each round builds an animation object from duration, 0 and
 * -textWidth, then writes its value for the elapsed frame time into offsetState until its f check
 * is true, then passes initialDelayMillis to G_2.b. It returns before looping when there is
 * nothing to scroll.
 */
package com.belneno.android.ralberix.common
import androidx.compose.animation.core.g
import androidx.compose.animation.core.f
import androidx.compose.runtime.P

import androidx.compose.animation.core.L0_2
import androidx.compose.animation.core.Q_2
import androidx.compose.animation.core.e1_2
import androidx.compose.animation.core.p0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f0_2
import kotlinx.coroutines.G_2
import kotlin.coroutines.coroutineContext

// Moves the offset from 0 to -textWidth frame by frame, waits, then starts over.
internal suspend fun marqueeScroller(
    textLayoutInfoState: MutableState<TextLayoutInfo?>,
    offsetState: MutableState<Int>
) {
    val info = textLayoutInfoState.value ?: return
    val textWidth = info.textWidth
    val containerWidth = info.containerWidth
    // Bails out when the text fits; the zero check also keeps the division below from dividing by
    // zero.
    if (textWidth <= containerWidth || containerWidth == 0) return

    // Example: textWidth 600 over containerWidth 300 gives 7500 * 600 / 300 = 15000, computed in
    // Int with the multiply first.
    val duration = (7500 * textWidth) / containerWidth
    val initialDelayMillis = 1000L
    while (true) {
        val marqueeAnimateSpec = androidx.compose.animation.core.d_2.g(
            L0_2(duration, 1000, androidx.compose.animation.core.t_2.b),
            Q_2.Restart,
            4
        )
        val marqueeAnimation = p0_2(
            marqueeAnimateSpec,
            e1_2.b,
            0,
            -textWidth,
            null
        )
        // startTime is taken fresh each round, so playTime restarts near zero for every new
        // animation object.
        val startTime = (f0_2.a(coroutineContext).P { frameTimeNanos: Long -> frameTimeNanos } as Number).toLong()
        while (true) {
            val playTime =
                (f0_2.a(coroutineContext).P { frameTimeNanos: Long -> frameTimeNanos } as Number).toLong() - startTime
            offsetState.value = (marqueeAnimation.g(playTime) as Number).toInt()
            if (marqueeAnimation.f(playTime)) {
                break
            }
        }
        G_2.b(initialDelayMillis)
    }
}
