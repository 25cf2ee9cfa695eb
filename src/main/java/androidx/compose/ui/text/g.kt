package androidx.compose.ui.text

/** Renamed AnnotatedString; its renamed members below. */
typealias g = AnnotatedString

/** getStringAnnotations(start, end). */
fun AnnotatedString.b(start: Int, end: Int): List<AnnotatedString.Range<String>> = getStringAnnotations(start, end)

/** getStringAnnotations(tag, start, end), in the compiled call's argument order. */
fun AnnotatedString.c(start: Int, end: Int, tag: String): List<AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)

/** `e`: the AnnotatedString's text. */
val AnnotatedString.e: String
    get() = text
