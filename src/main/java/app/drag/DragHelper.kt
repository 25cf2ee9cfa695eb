/*
 * Tracks one integer drag state and notifies the optional listener only when a new value differs
 * from the current one.
 */
package app.drag

/** A view drag helper's state (0 = idle); the listener hears each change. */
class DragHelper(private val onDragStateChanged: ((Int) -> Unit)? = null) {
    @JvmField
    var dragState: Int = 0

    fun setDragState(state: Int) {
        if (dragState != state) {
            dragState = state
            onDragStateChanged?.invoke(state)
        }
    }
}
