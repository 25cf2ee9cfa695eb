package androidx.constraintlayout.compose

/** Renamed ConstrainedLayoutReference; anchors by their shrunk names (unused ones were removed). */
typealias r_2 = ConstrainedLayoutReference

/** start */
val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start

/** end */
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end

/** bottom */
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom
