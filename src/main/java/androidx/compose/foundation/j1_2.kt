package androidx.compose.foundation

/** Renamed ScrollState. */
typealias j1_2 = ScrollState
