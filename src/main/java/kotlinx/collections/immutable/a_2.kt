/*
 * Keeps the iteration order; the result is an immutable PersistentList.
 */
package kotlinx.collections.immutable

/** The shrunk name of the ExtensionsKt facade: `a` is toPersistentList. */
object a_2 {
    @JvmStatic
    fun <T> a(iterable: Iterable<T>): PersistentList<T> = iterable.toPersistentList()
}
