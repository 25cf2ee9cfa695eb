/*
 * Wraps one object e whose meaning depends on how the wrapper was built: a data-access object, an
 * application context, or a weak memory cache. All cache members forward to an always-empty strong
 * cache over e, which keeps nothing itself. H treats e as a Context, streams a body into a
 * timestamped file and returns the file's Uri, or null on failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE", "UNCHECKED_CAST")

package androidx.compose.ui.scrollcapture

import android.content.Context
import android.net.Uri
import android.os.Environment
import coil3.Image
import coil3.memory.EmptyStrongMemoryCache
import coil3.memory.MemoryCache
import coil3.memory.StrongMemoryCache
import coil3.memory.WeakMemoryCache
import java.io.File
import java.io.InputStream

/**
 * The app's own merged holder, placed in this package by the shrinker. One object [e] is kept
 * with a [kind]:
 * - a DAO wrapper (one-argument constructor; [dao] is the wrapped DAO);
 * - kind 24: the application, used by [H] to store a download;
 * - kind 29: a strong memory cache that keeps nothing and hands every entry to the weak cache
 *   [e] (the image loader's choice when the computed strong cache size is zero);
 * - a holder whose [e] is a font callback (read by the font-loaded task).
 */
class n_2(@JvmField val e: Any?, @JvmField val kind: Int) : StrongMemoryCache {

    /**
     * Builds the DAO-holding form, with kind 0.
     */
    constructor(dao: Any) : this(dao, 0)

    /** The wrapped DAO. */
    val dao: Any?
        get() = e

    /**
     * Lazy, so e is cast to WeakMemoryCache only on the first cache call. A wrapper whose e is not
     * a weak cache throws ClassCastException at that point.
     */
    private val emptyCache: StrongMemoryCache by lazy { EmptyStrongMemoryCache(e as WeakMemoryCache) }

    override val size: Long
        get() = emptyCache.size

    override val maxSize: Long
        get() = emptyCache.maxSize

    override val keys: Set<MemoryCache.Key>
        get() = emptyCache.keys

    override fun get(key: MemoryCache.Key): MemoryCache.Value? = emptyCache.get(key)

    override fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long) =
        emptyCache.set(key, image, extras, size)

    override fun remove(key: MemoryCache.Key): Boolean = emptyCache.remove(key)

    override fun trimToSize(size: Long) = emptyCache.trimToSize(size)

    override fun clear() = emptyCache.clear()

    companion object {
        /**
         * Writes a downloaded body ([input], [contentLength] bytes announced) to a new file in the
         * app's download directory (the application is [holder]'s object) and returns its Uri;
         * null when nothing could be written.
         */
        @JvmStatic
        fun H(holder: n_2, input: InputStream, contentLength: Long): Uri? {
            val context = holder.e as Context
            // getExternalFilesDir returns null when shared storage is unavailable, and the private
            // cache directory is used instead.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
            if (!dir.exists() && !dir.mkdirs()) return null
            val file = File(dir, "download_" + System.currentTimeMillis())
            return try {
                // use closes both streams even when the copy throws. copyTo returns the number of
                // bytes it wrote.
                val written = input.use { source -> file.outputStream().use { source.copyTo(it) } }
                // A length of zero or less counts as unknown and skips the check. For example,
                // 1000 bytes announced but 800 written deletes the file and returns null.
                if (contentLength > 0L && written != contentLength) {
                    file.delete()
                    null
                } else {
                    Uri.fromFile(file)
                }
            } catch (e: Exception) {
                // Any read or write failure removes the partial file before returning null.
                e.printStackTrace()
                file.delete()
                null
            }
        }
    }
}
