/*
 * Gives short names to the VisualTransformation.None and OffsetMapping.Identity constants, to the
 * TransformedText and TextFieldValue types, and to a TextFieldValue's annotated string.
 */
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

/** Renamed VisualTransformation.Companion: [d] is None. */
object O_2 {
    @JvmField val d: VisualTransformation = VisualTransformation.None
}

/** Renamed OffsetMapping.Companion: [a] is Identity. */
object t_2 {
    @JvmField val a: OffsetMapping = OffsetMapping.Identity
}

/** Renamed TransformedText (text, offsetMapping). */
typealias N_2 = TransformedText

/** Renamed TextFieldValue; `a` is its annotatedString. */
typealias z_2 = TextFieldValue

val TextFieldValue.a: AnnotatedString
    get() = annotatedString
