/*
 * Setters for a graphics layer's translation in pixels, called inside graphicsLayer blocks.
 */
package androidx.compose.ui.graphics

/** GraphicsLayerScope.setTranslationX (the renamed `h`). */
fun GraphicsLayerScope.h(translationX: Float) {
    this.translationX = translationX
}

/** GraphicsLayerScope.setTranslationY (the renamed `d`). */
fun GraphicsLayerScope.d(translationY: Float) {
    this.translationY = translationY
}
