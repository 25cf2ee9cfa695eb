// Stand-in for Capturable (dev.shreyaspatil.capturable.controller, not served by Maven Central): holds the
// graphics layer that Modifier.capturable records a composable into; captureAsync() gives that drawing as
// a bitmap.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CaptureController internal constructor(internal val graphicsLayer: GraphicsLayer) {
    fun captureAsync(): Deferred<ImageBitmap> =
        CoroutineScope(Dispatchers.Main.immediate).async { graphicsLayer.toImageBitmap() }
}

@Composable
fun rememberCaptureController(): CaptureController {
    val graphicsLayer = rememberGraphicsLayer()
    return remember(graphicsLayer) { CaptureController(graphicsLayer) }
}
