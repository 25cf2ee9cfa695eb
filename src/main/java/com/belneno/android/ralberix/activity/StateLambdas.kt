/*
 * Writes each typed string into a Compose state, replacing its previous value.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState

/**
 * A text field's value-change callback that writes the typed text into [state] (a
 * shrinker-merged lambda; ComposeLambda builds kind 2).
 */
class StateLambdas(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : Function1<String, Unit> {
    /**
     * The state's declared type is erased; whatever it held before, it now holds the String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<Any?>).value = text
    }
}
