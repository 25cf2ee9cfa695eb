/*
 * Text-field decoration that draws a grey placeholder while the field's state holds null or an
 * empty string, then draws the field itself, both in one box aligned to the start. It receives the
 * inner field as an untyped first argument and runs with the caller's composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Decoration box of a text field (ComposeLambda's input, run through a ComposableLambda): the
 * [placeholder] in grey while [state] holds no text, under the inner field. [kind] is the merged
 * lambda's branch; the placeholder box is its only one.
 */
class PlaceholderLambdas(
    private val state: MutableState<*>,
    private val placeholder: String,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * A state value that is not a String, or a first argument that is not a no-argument function,
     * throws at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        // Both children share the start of the box, so the field's text sits where the placeholder
        // was.
        Box(contentAlignment = Alignment.CenterStart) {
            // Typing one character hides the placeholder on the next recomposition, and clearing
            // the text shows it again.
            if ((state.value as String?).isNullOrEmpty()) {
                Text(placeholder, color = Color(0xFF999999), fontSize = 15.sp)
            }
            (innerTextField as @Composable () -> Unit)()
        }
    }
}
