package androidx.compose.ui

/** Renamed BiasAlignment(horizontalBias, verticalBias) constructor. */
fun g(horizontalBias: Float, verticalBias: Float): BiasAlignment = BiasAlignment(horizontalBias, verticalBias)
