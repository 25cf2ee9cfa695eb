package com.belneno.android.ralberix.activity

import androidx.compose.ui.layout.Placeable

class PlaceChildrenLayoutBlock(
    private val measurables: ArrayList<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    /** The form the step indicator's measure policy uses: its measured list and a kind (always 1). */
    constructor(measurables: List<Placeable>, @Suppress("UNUSED_PARAMETER") kind: Int) : this(ArrayList(measurables))

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurables.forEach {
            with(placementScope) {
                // Every child is placed at (0, 0), so children stack on top of each other, with
                // later ones drawn above earlier ones.
                it.place(0, 0)
            }
        }
    }
}
