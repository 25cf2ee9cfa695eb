/*
 * A static resolveUrl that delegates to fullUrlOf; a null or blank path gives an empty string.
 */
package urls

import util.fullUrlOf

/** Full URLs for paths on the image host. */
object UrlHelper {
    @JvmStatic
    fun resolveUrl(path: String?): String = fullUrlOf(path)
}
