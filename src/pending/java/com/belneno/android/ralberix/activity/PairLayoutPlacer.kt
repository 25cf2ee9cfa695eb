package com.belneno.android.ralberix.activity

import androidx.compose.ui.layout.Placeable

class PairLayoutPlacer(val first: Placeable, val second: Placeable, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                val scope = placement
                with(scope) {
                    first.d(0, 0, 0.0f)
                    second.d(first.width, 0, 0.0f)
                }
            }
            1 -> {
                val clScope = placement
                with(clScope) {
                    first.d(0, 0, 0.0f)
                    second.d(first.width, 0, 0.0f)
                }
            }
            else -> {
                val clScope = placement
                with(clScope) {
                    first.d(0, 0, 0.0f)
                    second.d(first.width, 0, 0.0f)
                }
            }
        }
    }
}
