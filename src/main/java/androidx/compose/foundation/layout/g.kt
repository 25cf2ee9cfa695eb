package androidx.compose.foundation.layout

/** Renamed Arrangement.Vertical. */
typealias g = Arrangement.Vertical
