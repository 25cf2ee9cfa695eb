/*
 * Styles or tags given phrases after a builder's text has been appended. Each helper snapshots the
 * text so far and passes every match's start and end to forEachOccurrence. Text appended later is
 * not covered.
 */
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** Applies [style] to every occurrence of each of [phrases] in the text appended so far. */
fun AnnotatedString.Builder.addStyles(style: SpanStyle, vararg phrases: String) {
    val text = toAnnotatedString().text
    for (phrase in phrases) {
        forEachOccurrence(text, phrase) { start, end -> addStyle(style, start, end) }
    }
}

/** Marks every occurrence of [phrase] in the text appended so far with a string annotation [tag] = [phrase]. */
fun AnnotatedString.Builder.addTag(tag: String, phrase: String) {
    val text = toAnnotatedString().text
    forEachOccurrence(text, phrase) { start, end -> addStringAnnotation(tag, phrase, start, end) }
}

private inline fun forEachOccurrence(text: String, phrase: String, action: (Int, Int) -> Unit) {
    // Without this check an empty phrase would match at index 0 and the search would never
    // advance.
    if (phrase.isEmpty()) return
    var index = text.indexOf(phrase)
    while (index >= 0) {
        action(index, index + phrase.length)
        // The search resumes after the whole match, so matches never overlap: "aa" in "aaa" marks
        // only 0 to 2.
        index = text.indexOf(phrase, index + phrase.length)
    }
}
