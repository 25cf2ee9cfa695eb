package androidx.compose.foundation.pager

/** Renamed PagerState (the state rememberPagerState returns). */
typealias d_2 = PagerState
