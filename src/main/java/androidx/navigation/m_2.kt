package androidx.navigation

/** Renamed NavBackStackEntry. */
typealias m_2 = NavBackStackEntry
