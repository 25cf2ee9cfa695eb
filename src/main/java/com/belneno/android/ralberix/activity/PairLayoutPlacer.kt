/*
 * Supplies the placement step for a two-child layout. Inside the placement scope it calls d twice:
 * once with the first Placeable, 0, 0 and a zero float, and once with the second Placeable,
 * first.width, 0 and a zero float. A first child 120 pixels wide therefore gives the second call
 * 120. All kind values run the same calls.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.layout.d

import androidx.compose.ui.layout.Placeable

class PairLayoutPlacer(val first: Placeable, val second: Placeable, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                val scope = placement
                with(scope) {
                    d(first, 0, 0, 0.0f)
                    d(second, first.width, 0, 0.0f)
                }
            }
            1 -> {
                val clScope = placement
                with(clScope) {
                    d(first, 0, 0, 0.0f)
                    d(second, first.width, 0, 0.0f)
                }
            }
            else -> {
                val clScope = placement
                with(clScope) {
                    d(first, 0, 0, 0.0f)
                    d(second, first.width, 0, 0.0f)
                }
            }
        }
    }
}
