/*
 * Turns a content-type string into an OkHttp MediaType, returning null instead of throwing when
 * the text is malformed.
 */
package app.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** OkHttp's MediaType.parse under its shrunk name: the media type of a content type text, or null. */
object MimeTypes {
    @JvmStatic
    fun parse(contentType: String): MediaType? = contentType.toMediaTypeOrNull()
}
