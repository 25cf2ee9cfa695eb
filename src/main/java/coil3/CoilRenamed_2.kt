@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package coil3

import android.graphics.drawable.Drawable
import coil3.disk.DiskCache
import coil3.request.ImageRequest
import coil3.request.Options

/** Coil's top-level functions under their compiled facade name. */
object l_2 {
    /** Options.getExtra(key). */
    @JvmStatic
    fun <T> e(options: Options, key: Extras.Key<T>): T = options.getExtra(key)

    /** ImageRequest.getExtra(key). */
    @JvmStatic
    fun <T> e(request: ImageRequest, key: Extras.Key<T>): T = request.getExtra(key)

    /** Drawable.asImage(). */
    @JvmStatic
    fun c(drawable: Drawable): Image = drawable.asImage()
}

/** coil3.RealImageLoader under its compiled name. */
typealias s_2 = RealImageLoader

/** RealImageLoader.options. */
val RealImageLoader.a: RealImageLoader.Options
    get() = options

/** RealImageLoader.Options.diskCacheLazy. */
val RealImageLoader.Options.d: Lazy<DiskCache?>
    get() = diskCacheLazy
