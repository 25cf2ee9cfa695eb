/*
 * Converts path strings into okio Paths and filters out .class files by their names.
 */
package androidx.room

import okio.Path
import okio.Path.Companion.toPath

/**
 * Not Room: Okio's ResourceFileSystem companion helpers, which the shrinker moved into this
 * package: `f` is File.toOkioPath() (path string to Path), `e` is keepPath (not a .class file).
 */
object w_2 {
    @JvmStatic
    fun f(path: String): Path = path.toPath()

    /**
     * Case is ignored, so "Foo.CLASS" gives false and "foo.txt" gives true; the argument must be a
     * Path.
     */
    @JvmStatic
    fun e(path: Any?): Boolean = !(path as Path).name.endsWith(".class", ignoreCase = true)
}
