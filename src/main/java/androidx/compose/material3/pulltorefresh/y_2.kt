package androidx.compose.material3.pulltorefresh

import androidx.compose.material3.ExperimentalMaterial3Api

/** Renamed PullToRefreshState. */
@OptIn(ExperimentalMaterial3Api::class)
typealias y_2 = PullToRefreshState
