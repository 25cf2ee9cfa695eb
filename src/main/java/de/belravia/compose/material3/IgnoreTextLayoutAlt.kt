/*
 * A second singleton layout callback whose invoke ignores its argument entirely.
 */
package de.belravia.compose.material3

import androidx.compose.ui.text.TextLayoutResult

// No-op text layout callback
object IgnoreTextLayoutAlt : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
    }
}
