/*
 * Forwards each typed string unchanged to the caller's value-change function.
 */
package com.belneno.android.ralberix.activity

/**
 * A text field's value-change callback that hands the typed text to the caller's [onValueChange]
 * (a shrinker-merged lambda; ComposeLambda builds kind 12).
 */
class ValueChangeLambdas(
    @JvmField val kind: Int,
    @JvmField val onValueChange: Function1<*, *>,
) : Function1<String, Unit> {
    /**
     * The callback's result is discarded, and its parameter must accept a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (onValueChange as (Any?) -> Any?).invoke(text)
    }
}
