/*
 * Turns taps on laid-out text into link opens. Each tap is mapped to a character offset using the
 * latest TextLayoutResult in shared state, then an annotation is looked up at that offset. Taps
 * that arrive before any layout is stored are ignored.
 */
package de.belravia.compose.material3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class LinkGestureContinuation(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString,
    private val onUriClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) {

    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { offset: Offset ->
                layoutResult.value?.let { result ->
                    val index = result.getOffsetForPosition(offset)
                    // Only the first annotation covering the tapped character is used.
                    val ann = annotatedString.getStringAnnotations(index, index).firstOrNull()
                    if (ann != null && ann.tag == "") {
                        val url = ann.item
                        // invoke returns Unit, which is non-null, so openUri runs only when
                        // onUriClick is null.
                        onUriClick?.invoke(url)
                            ?: uriHandler.openUri(url)
                    }
                }
            },
        )
    }

}
