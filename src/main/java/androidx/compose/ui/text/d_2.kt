package androidx.compose.ui.text

/** Renamed AnnotatedString.Builder; its renamed members below. */
typealias d_2 = AnnotatedString.Builder

/** append(String). */
fun AnnotatedString.Builder.d(text: String) = append(text)

/** pop(index). */
fun AnnotatedString.Builder.f(index: Int) = pop(index)

/** pushStyle(SpanStyle): the index to pop. */
fun AnnotatedString.Builder.h(style: SpanStyle): Int = pushStyle(style)

/** toAnnotatedString(). */
fun AnnotatedString.Builder.i(): AnnotatedString = toAnnotatedString()
