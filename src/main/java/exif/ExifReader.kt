/*
 * Reads EXIF metadata from a stream once, when constructed, and hands out string attributes
 * wrapped so they can be parsed as integers.
 */
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

/**
 * androidx ExifInterface as its inlined getAttributeInt reads it: [getAttribute] gives the tag's
 * attribute, whose [Attribute.getIntValue] parses it (NumberFormatException when malformed).
 */
class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    /** The data's byte order: ExifInterface applies its own when it converts a value. */
    val byteOrder: ByteOrder
        get() = ByteOrder.BIG_ENDIAN

    /**
     * Returns null when the tag is absent, so a missing tag never reaches parsing.
     */
    fun getAttribute(tag: String): Attribute? = exif.getAttribute(tag)?.let { Attribute(it) }

    class Attribute(private val value: String) {
        /**
         * Whitespace is trimmed first, so " 6 " parses to 6.
         */
        fun getIntValue(@Suppress("UNUSED_PARAMETER") byteOrder: ByteOrder): Int = value.trim().toInt()
    }
}
