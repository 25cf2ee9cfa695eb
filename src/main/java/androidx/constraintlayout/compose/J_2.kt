package androidx.constraintlayout.compose

/** Renamed 1.0-form DimensionDescription(lambda): with [H_2] it is Dimension.fillToConstraints. */
fun J_2(description: H_2.INSTANCE): Dimension = Dimension.fillToConstraints
