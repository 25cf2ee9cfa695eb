package androidx.compose.ui.text.font

/** Renamed FontStyle box-impl: `j_2(int)` (0 = Normal, 1 = Italic). */
fun j_2(value: Int): FontStyle = FontStyle(value)
