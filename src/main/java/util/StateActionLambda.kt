/*
 * A click handler that sets the given state to true every time it runs. At runtime the state must
 * be a MutableState, or invoke throws ClassCastException.
 */
package util

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

/**
 * A click that shows what a boolean state stands for (a shrinker-merged lambda; StateContentLambda
 * builds kind 9 for the "add customer service" button, which opens the service dialog).
 */
class StateActionLambda(
    @JvmField val state: State<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}
