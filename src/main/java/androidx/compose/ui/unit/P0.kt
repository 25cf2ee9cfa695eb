package androidx.compose.ui.unit

/** Density.toPx(Dp), the Dp passed as its float value (the renamed `P0`). */
fun Density.P0(dp: Float): Float = Dp(dp).toPx()
