@file:JvmName("Density_2")

package androidx.compose.ui.unit

/** Density.roundToPx(Dp), the Dp passed as its value (the renamed `Z0`). */
fun Density.Z0(dp: Number): Int = Dp(dp.toFloat()).roundToPx()

/** Density.toDp(Int px), the Dp returned as its float value (the renamed `w`; Java calls Density_2.w(scope, px)). */
fun Density.w(px: Int): Float = px.toDp().value
