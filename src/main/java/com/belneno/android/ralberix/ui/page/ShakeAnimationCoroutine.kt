/*
 * Repeats a shake until its coroutine is cancelled: two nudges of the offset to (-target, -target)
 * and back, 300 ms per leg, then a rest.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

class ShakeAnimationCoroutine(
    private val offset: Animatable<Offset, AnimationVector2D>,
    private val target: Float,
) {

    suspend fun shake() {
        while (true) {
            offset.animateTo(targetValue = Offset(-target, -target), animationSpec = tween(durationMillis = 300, easing = LinearEasing))
            offset.animateTo(targetValue = Offset(0f, 0f), animationSpec = tween(durationMillis = 300, easing = LinearEasing))
            // A 120 ms pause splits the two nudges of one burst.
            delay(120L)
            offset.animateTo(targetValue = Offset(-target, -target), animationSpec = tween(durationMillis = 300, easing = LinearEasing))
            offset.animateTo(targetValue = Offset(0f, 0f), animationSpec = tween(durationMillis = 300, easing = LinearEasing))
            // One cycle is 4 × 300 ms of movement plus 120 + 1200 ms of rest, 2520 ms in all.
            delay(1200L)
        }
    }
}
