/*
 * A marker type whose single instance, its companion, selects fillToConstraints in J_2.
 */
package androidx.constraintlayout.compose

/** Renamed 1.0-form dimension lambda of Dimension.fillToConstraints, referenced as H_2 or H_2.INSTANCE. */
class H_2 private constructor() {
    companion object INSTANCE
}
