/*
 * Reads the current value of a StateFlow or a Compose State during composition, which subscribes
 * the caller to recomposition; any other argument is ignored.
 */
package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Subscribes the calling composable to the state, so it recomposes when the state changes. */
@Composable
fun ObserveUiState(state: Any?) {
    // The value that is read is thrown away; only the act of reading it matters.
    when (state) {
        is StateFlow<*> -> state.collectAsState().value
        is State<*> -> state.value
    }
}
