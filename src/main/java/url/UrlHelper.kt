/*
 * Resolves a path to a full image URL through fullUrlOf, for static callers.
 */
package url

import util.fullUrlOf

/** Full URLs for paths on the image host. */
object UrlHelper {
    @JvmStatic
    fun resolve(path: String?): String = fullUrlOf(path)
}
