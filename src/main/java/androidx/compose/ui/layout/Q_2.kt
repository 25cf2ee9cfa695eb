package androidx.compose.ui.layout

/** Renamed ContentScale. */
typealias Q_2 = ContentScale
