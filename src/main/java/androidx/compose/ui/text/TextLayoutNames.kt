package androidx.compose.ui.text

/** TextLayoutResult.layoutInput under its compiled name. */
val TextLayoutResult.a: TextLayoutInput
    get() = layoutInput

/** TextLayoutInput.text under its compiled name. */
val TextLayoutInput.a: AnnotatedString
    get() = text
