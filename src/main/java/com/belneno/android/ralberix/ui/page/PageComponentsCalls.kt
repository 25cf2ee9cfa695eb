/*
 * Provides two simple text composables that take an explicit composer: Label draws one dark-grey
 * 14sp line, and ItemList stacks items vertically in the same style.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The PageComponents members that the compiled Kotlin caller (UiActionLambda kinds 22 and 23, with
 * an explicit composer) calls; PageComponents itself is a file facade, which Kotlin can't name, so
 * the caller imports this object as PageComponents.
 */
object PageComponentsCalls {
    /** A text label in [modifier]. */
    @Suppress("UNUSED_PARAMETER")
    fun Label(text: String, modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) {
        // The caller's modifier goes to the Text itself, so the caller's size and padding apply
        // directly to the label.
        Text(text, modifier, color = Color(0xFF333333), fontSize = 14.sp)
    }

    /** The [items] one under another, each as its text, in [modifier]. */
    @Suppress("UNUSED_PARAMETER")
    fun ItemList(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) {
        Column(modifier) {
            // Each element is shown through toString, so a null entry reads "null"; an empty list
            // gives an empty column.
            items.forEach { Text(it.toString(), color = Color(0xFF333333), fontSize = 14.sp) }
        }
    }
}
