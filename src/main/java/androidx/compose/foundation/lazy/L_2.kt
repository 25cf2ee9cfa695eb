package androidx.compose.foundation.lazy

/** Renamed LazyListState. */
typealias L_2 = LazyListState
