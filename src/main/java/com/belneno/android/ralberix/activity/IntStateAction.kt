/*
 * Adds a fixed step to an int state on every click, so observers of that state see a new value
 * each time.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState

/**
 * A click that moves an int trigger on by [step] (a shrinker-merged lambda): the category button
 * of the customer-service input bar (ScreenComposable role 0) bumps the chat's scroll trigger, as
 * the send action does, so the list follows the category answer.
 */
class IntStateAction(
    @JvmField val step: Int,
    @JvmField val state: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        // A step of 1 turns 5 into 6. A negative step counts down, and Int overflow wraps.
        state.intValue = state.intValue + step
    }
}
