package androidx.navigation

/** Renamed NavHostController. */
typealias g0 = NavHostController
