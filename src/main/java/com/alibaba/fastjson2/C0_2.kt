/*
 * Returns a capture controller remembered in composition, so each call site keeps the same
 * controller across recompositions.
 */
package com.alibaba.fastjson2

import androidx.compose.runtime.Composable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController

/** Not fastjson2: a class the shrinker merged into this package. `A` is Capturable's rememberCaptureController. */
object C0_2 {
    @Composable
    fun A(): CaptureController = rememberCaptureController()
}
