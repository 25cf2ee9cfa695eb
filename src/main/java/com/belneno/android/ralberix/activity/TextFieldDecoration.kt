/*
 * Decoration box for a text field that centres the inner field across the full width. There are
 * two entry points, one taking an untyped inner field with an explicit composer and one as a
 * normal composable, and both end in the same private layout.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The decoration box of the centred amount field (a shrinker-merged lambda; [kind] 13: the pay
 * dialog's field, 14: the merchant recharge field): the inner field, centred.
 */
class TextFieldDecoration(
    @JvmField val state: MutableState<String>,
    @JvmField val kind: Int,
) : (Any?, Composer, Int) -> Unit {

    /** As the compiled decorationBox calls it: the inner field, the composer, $changed. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        // The inner field argument must be a composable lambda, or the cast throws.
        val body: @Composable () -> Unit = { Decoration(innerTextField as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** As a source decorationBox calls it. */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Decoration(innerTextField)
    }

    @Composable
    private fun Decoration(innerTextField: @Composable () -> Unit) {
        // fillMaxWidth gives the Box the field's full width, so Center places the inner field in
        // the horizontal middle.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            innerTextField()
        }
    }
}
