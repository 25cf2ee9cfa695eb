/*
 * P throws NoSuchElementException on an empty list; Q returns null instead.
 */
package kotlin.collections

/** The shrunk name of the stdlib CollectionsKt facade, for the members the Kotlin callers use. */
object o_2 {
    @JvmStatic
    fun <T> P(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> Q(list: List<T>): T? = list.firstOrNull()
}
