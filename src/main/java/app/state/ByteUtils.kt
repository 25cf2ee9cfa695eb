/*
 * Splits an int into four big-endian bytes; for example, 0x01020304 gives 1, 2, 3, 4.
 */
package app.state

/** Byte helpers StringUtil's id fallback uses: an int as its four bytes, high byte first. */
object ByteUtils {
    @JvmStatic
    fun intToBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(),
        (value ushr 16).toByte(),
        (value ushr 8).toByte(),
        value.toByte(),
    )
}
