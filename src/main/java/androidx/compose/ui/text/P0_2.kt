package androidx.compose.ui.text

/** Renamed TextLayoutResult. */
typealias P0_2 = TextLayoutResult
