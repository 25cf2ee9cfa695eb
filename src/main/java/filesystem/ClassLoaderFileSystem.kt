/*
 * Holds, in public fields, the three values okio's resource file system works from, along with its
 * root path. It also forwards zip opening to okio's internal openZip through an untyped predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package filesystem

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * okio's ResourceFileSystem as its roots computation reads it (class loader and system file
 * system; okio keeps them private, so they stand here), with its ROOT path.
 */
class ClassLoaderFileSystem(
    @JvmField val classLoader: ClassLoader,
    @JvmField val indexEagerly: Boolean,
    @JvmField val systemFileSystem: FileSystem,
) {
    companion object {
        @JvmField
        val root: Path = "/".toPath()
    }
}

/** okio's openZip(zipPath, fileSystem, predicate) over a merged one-argument callback. */
object ZipOpener {
    /**
     * The predicate must return a non-null Boolean for every entry, or the cast throws.
     */
    @JvmStatic
    fun open(zipPath: Path, fileSystem: FileSystem, predicate: Function1<Any?, Any?>): FileSystem =
        okio.internal.openZip(zipPath, fileSystem) { entry -> predicate(entry) as Boolean }
}
