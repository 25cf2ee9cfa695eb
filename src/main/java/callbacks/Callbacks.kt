/*
 * Gives one callback class three more names, and adds a click callback that remembers its item.
 */
package callbacks

/** The merged callback class under the name these callers use (kind 16: a callback that does nothing). */
typealias SimpleAction = pager.PagerPageCountProvider
typealias IndexedAction = pager.PagerPageCountProvider
typealias NoOpCallback = pager.PagerPageCountProvider

/** A list item's click (kind 18): runs the callback with the item it was built for. */
class ItemCallback(@JvmField val kind: Int, @JvmField val callback: Function1<*, *>, @JvmField val item: Any?) :
    () -> Unit,
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as Function1<Any?, Any?>).invoke(item)
    }

    /**
     * The argument passed in is ignored; the item captured at construction is always the one
     * handed on.
     */
    override fun invoke(p1: Any?) = invoke()
}
