// Stand-in for Capturable (dev.shreyaspatil.capturable, not served by Maven Central): Modifier.capturable
// draws the composable through the controller's graphics layer, so the controller can turn it into a
// bitmap.
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = this.drawWithContent {
    val layer = controller.graphicsLayer
    layer.record { this@drawWithContent.drawContent() }
    drawLayer(layer)
}
