/*
 * Writes what a one-argument callback receives into one shared Compose state, except that kind 13
 * writes true whatever it receives.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState

/**
 * Merged one-argument callback over a MutableState; [kind] names the call site (5: the end date
 * picked in DialogDismissAction's date dialog, 13: the order-step toggle of ProfitContentUpdater,
 * 16: the withdraw list's resume reload). Every kind stores the value it is called with in [state];
 * the toggle (a step's 教程 tap, handed the step) turns its flag on.
 */
class ActionLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    /**
     * The cast only quiets the type checker and nothing checks the state's real type, so a kind 13
     * state must hold a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = if (kind == 13) true else value
    }
}
