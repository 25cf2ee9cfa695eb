package coil3.request

import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil3.Extras
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size

/** Coil's Android request extras (ImageRequests_androidKt) under their compiled facade name. */
object i_2 {
    /** Extras.Key.bitmapConfig. */
    @JvmField
    val b: Extras.Key<Bitmap.Config> = Extras.Key.bitmapConfig

    /** Extras.Key.colorSpace. */
    @JvmField
    val c: Extras.Key<ColorSpace?> = Extras.Key.colorSpace

    /** Extras.Key.premultipliedAlpha. */
    @JvmField
    val d: Extras.Key<Boolean> = Extras.Key.premultipliedAlpha

    /** Extras.Key.allowRgb565. */
    @JvmField
    val g: Extras.Key<Boolean> = Extras.Key.allowRgb565

    /** Options.bitmapConfig. */
    @JvmStatic
    fun a(options: Options): Bitmap.Config = options.bitmapConfig

    /** Options.colorSpace. */
    @JvmStatic
    fun b(options: Options): ColorSpace? = options.colorSpace
}

/** Coil's common request extras (ImageRequestsKt) under their compiled facade name. */
object h_2 {
    /** Extras.Key.maxBitmapSize. */
    @JvmField
    val b: Extras.Key<Size> = Extras.Key.maxBitmapSize
}

/** Options.context. */
val Options.a: android.content.Context
    get() = context

/** Options.size. */
val Options.b: Size
    get() = size

/** Options.scale. */
val Options.c: Scale
    get() = scale

/** Options.precision. */
val Options.d: Precision
    get() = precision
