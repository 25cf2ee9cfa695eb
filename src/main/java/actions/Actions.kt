/*
 * Gives several caller-facing names to one callback class, and defines a close action that hides a
 * dialog by clearing its Boolean state.
 */
package actions

/** The shrinker-merged callback class under the names these callers use (see [pager.PagerPageCountProvider]). */
typealias IndexedAction = pager.PagerPageCountProvider
typealias ClickActions = pager.PagerPageCountProvider
typealias ActionLambda = pager.PagerPageCountProvider
typealias DefaultAction = pager.PagerPageCountProvider

/** The close action of a dialog shown while [state] is true (kind 8): sets it to false. */
class StateClickAction(@JvmField val state: androidx.compose.runtime.MutableState<Boolean>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind is never read here; every instance only clears the state.
        state.value = false
    }
}
