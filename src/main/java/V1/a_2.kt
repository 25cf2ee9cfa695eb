/*
 * Decodes Base64 text with Okio, giving null instead of throwing when the text is not valid
 * Base64.
 */
package V1

import okio.ByteString.Companion.decodeBase64

/** Okio's Base64 decoder under its compiled name: `c` decodes to bytes (null when the text is not Base64). */
object a_2 {
    @JvmStatic
    fun c(base64: String): ByteArray? = base64.decodeBase64()?.toByteArray()
}
