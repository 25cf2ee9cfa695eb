package androidx.constraintlayout.compose

/** Renamed ConstraintLayoutScope (its constructor is internal; see ConstraintLayoutScopeFactory_2.kt). */
typealias B_2 = ConstraintLayoutScope
