/*
 * Supplies a shared callback that accepts a text layout result and discards it.
 */
package de.belravia.compose.material3

import androidx.compose.ui.text.TextLayoutResult

// No-op text layout callback
object IgnoreTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
    }
}
