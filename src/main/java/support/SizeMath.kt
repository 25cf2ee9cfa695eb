/*
 * Exposes Coil's target-size calculation with its result packed into one long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.size.Size

/** Coil's DecodeUtils size math under a made-up name. */
object SizeMath {
    /** DecodeUtils.computeDstSize, packed as width in the high and height in the low 32 bits. */
    @JvmStatic
    fun computeDstSize(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size): Long {
        val pair = DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize)
        // Example: 640 by 480 becomes 640 shl 32 or 480. Masking the height stops a negative
        // height from filling the high half with sign bits; read it back as ushr 32 and toInt().
        return (pair.first.toLong() shl 32) or (pair.second.toLong() and 0xFFFFFFFFL)
    }
}
