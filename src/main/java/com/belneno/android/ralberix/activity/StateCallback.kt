/*
 * Inverts the boolean held in a Compose state each time it is invoked.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState

/**
 * A switch row's click (a shrinker-merged lambda; ProfitPageObserver builds kind 19): flips the
 * boolean [state] the row shows.
 */
class StateCallback(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Precondition: the state must hold a Boolean. The cast is unchecked, so another type
        // fails only at the negation.
        val s = state as MutableState<Boolean>
        s.value = !s.value
    }
}
