package androidx.compose.animation.core

/** Renamed TweenSpec, as its one caller animates an Int offset. */
typealias L0_2 = TweenSpec<Int>
