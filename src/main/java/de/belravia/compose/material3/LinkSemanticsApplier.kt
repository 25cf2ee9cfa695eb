/*
 * Exposes the links in a text to accessibility services. A single link becomes the element's click
 * action with the Button role, while several links each become one custom action. Each label shows
 * the linked text, cut from the annotated string by the range's start and end. Each action opens
 * the range's URL the same way as a tap.
 */
package de.belravia.compose.material3

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString

class LinkSemanticsApplier(
    private val urls: List<AnnotatedString.Range<String>>,
    private val annotatedString: AnnotatedString,
    private val onUriClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler,
) :

    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Example: in "Read the docs", a range from 9 to 13 gives the label "Link (docs)".
        if (urls.size == 1) {
            semantics.role = Role.Button

            val urlString = urls[0]
            val text = annotatedString.subSequence(urlString.start, urlString.end).text
            semantics.onClick(label = "Link ($text)") {
                val url = urlString.item
                onUriClick?.invoke(url)
                    ?: uriHandler.openUri(url)
                // Returning true tells accessibility services that the action was handled.
                true
            }
            return
        }
        val uriUrlRanges = urls.map { res ->
            val text = annotatedString.subSequence(res.start, res.end).text

            CustomAccessibilityAction("Link ($text)") {
                val url = res.item
                onUriClick?.invoke(url)
                    ?: uriHandler.openUri(url)
                true
            }
        }
        // An empty range list assigns an empty custom-action list and sets no click action.
        semantics.customActions = uriUrlRanges
    }
}
