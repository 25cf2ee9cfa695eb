package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.Modifier

/**
 * Renamed merged holder of graphics facades (ColorKt, RectangleShapeKt, GraphicsLayerModifierKt,
 * AndroidImageBitmap_androidKt); colours are packed longs as in the compiled calls.
 */
object w_2 {
    /** RectangleShapeKt.RectangleShape. */
    @JvmField val a: Shape = RectangleShape

    /** ColorKt.toArgb(Color). */
    @JvmStatic
    fun B(color: Long): Int = Color(color.toULong()).toArgb()

    /** ColorKt.Color(int argb). */
    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()

    /** ColorKt.Color(long argb). */
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()

    /** AndroidImageBitmap_androidKt.asAndroidBitmap(ImageBitmap). */
    @JvmStatic
    fun j(bitmap: ImageBitmap): Bitmap = bitmap.asAndroidBitmap()

    /** GraphicsLayerModifierKt.graphicsLayer(Modifier, block); the block as Any, as the callers hold it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(modifier: Modifier, block: Any): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /** ColorKt.lerp(start, stop, fraction). */
    @JvmStatic
    fun t(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}
