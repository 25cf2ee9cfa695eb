/*
 * Forwards to viewModelScope, which is cancelled when the view model is cleared.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Renamed ViewModelKt: [j] is viewModelScope. */
object J_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
