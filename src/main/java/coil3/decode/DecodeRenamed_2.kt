/*
 * Gives local access to parts of Coil's decoding that it keeps private. It provides a holder for a
 * decoder's source, options, semaphore and EXIF strategy, a forwarding source that records
 * failures, an ExifData factory, accessor extensions and a shared Paint. The suppressions at the
 * top let this file reach Coil's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coil3.decode

import android.graphics.Paint
import coil3.request.Options
import kotlinx.coroutines.sync.Semaphore
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source

/** coil3.decode.DecodeResult under its compiled name. */
typealias i_2 = DecodeResult

/** coil3.decode.ExifInterfaceInputStream under its compiled name. */
typealias l_2 = ExifInterfaceInputStream

/**
 * BitmapFactoryDecoder as its merged decode body reads it (source, options, parallelism lock,
 * EXIF strategy): Coil keeps those fields private, so they stand here under the compiled names.
 */
class e_2(
    @JvmField val a: ImageSource,
    @JvmField val b: Options,
    @JvmField val c: Semaphore,
    @JvmField val d: ExifOrientationStrategy,
)

/**
 * BitmapFactoryDecoder.ExceptionCatchingSource (private in Coil): a forwarding source that keeps
 * the first read failure in [d] instead of throwing it into BitmapFactory.
 */
class b_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var d: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            // The exception is saved and still rethrown, so the read fails as before while the
            // caller can later inspect d.
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            d = e
            throw e
        }
    }
}

/** ExifData's constructor (compiled argument order: rotation, flipped) and ExifData.NONE. */
object k_2 {
    @JvmField
    val c: ExifData = ExifData.NONE

    /**
     * Arguments arrive as rotation then flip, but ExifData takes flip first, so they are swapped:
     * invoke(90, false) builds ExifData(false, 90).
     */
    operator fun invoke(rotationDegrees: Int, isFlipped: Boolean): ExifData = ExifData(isFlipped, rotationDegrees)
}

/** ExifData.isFlipped. */
val ExifData.a: Boolean
    get() = isFlipped

/** ExifData.rotationDegrees. */
val ExifData.b: Int
    get() = rotationDegrees

/** ExifOrientationStrategy.supports(mimeType, source). */
fun ExifOrientationStrategy.a(mimeType: String?, source: BufferedSource): Boolean = supports(mimeType, source)

/** ExifUtils.paint (private in Coil): the filtering, anti-aliased paint used to redraw rotated bitmaps. */
object n_2 {
    @JvmField
    val a: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
