/*
 * Short-named readers for an annotated string range's item and tag.
 */
package androidx.compose.ui.text

/** Renamed AnnotatedString.Range: fields a = item, b = start, c = end, d = tag. */
typealias e_2 = AnnotatedString.Range<*>

val <T> AnnotatedString.Range<T>.a: T
    get() = item

val AnnotatedString.Range<*>.d: String
    get() = tag
