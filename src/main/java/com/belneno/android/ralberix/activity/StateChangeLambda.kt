/*
 * Stores the text it receives into a Compose state and returns Unit, fitting an untyped
 * one-argument signature.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange (a shrinker-merged lambda; [kind] 7: the quota field, 25: the
 * name field): the typed text becomes the state's value.
 */
class StateChangeLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The argument must be a String. Any other value, including null, throws at the cast before
     * the state changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        (state as MutableState<Any?>).value = text as String
        return Unit
    }
}
