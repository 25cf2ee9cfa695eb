package androidx.compose.foundation.pager

/** Renamed PagerState (the abstract type). */
typealias U_2 = PagerState
