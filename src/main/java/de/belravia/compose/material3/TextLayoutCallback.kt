/*
 * Wraps a caller's onTextLayout so each new layout is first stored in the shared state that
 * LinkGestureContinuation reads for tap hit-testing.
 */
package de.belravia.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutCallback(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val onTextLayout: (TextLayoutResult) -> Unit,
) :

    (TextLayoutResult) -> Unit {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        layoutResult.value = textLayoutResult
        onTextLayout(textLayoutResult)
    }
}
