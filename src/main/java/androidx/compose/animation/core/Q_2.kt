package androidx.compose.animation.core

/** Renamed RepeatMode. */
typealias Q_2 = RepeatMode
