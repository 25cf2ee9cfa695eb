/*
 * Places the grid's measured thumbnails in rows of three. Each cell is as large as the widest and
 * the tallest item, so uneven images still line up.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.layout.Placeable

/**
 * Placement block of the picked-image grid (ImageGridMeasurePolicy mode 0): rows of three
 * equally sized thumbnails, left to right and top to bottom, at most [limit] of them.
 * [kind] is the merged block's branch; the grid is its only one.
 */
class ImageGridPlacement(
    private val items: List<Placeable>,
    private val limit: Int,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // An empty list gives 0 for both sizes, and nothing is placed.
        val cellWidth = items.maxOfOrNull { it.width } ?: 0
        val cellHeight = items.maxOfOrNull { it.height } ?: 0
        with(scope) {
            // Items past limit are never placed, so they are not drawn. For example, index 4 goes
            // to column 1, row 1, at (cellWidth, cellHeight).
            items.take(limit).forEachIndexed { index, placeable ->
                placeable.place((index % 3) * cellWidth, (index / 3) * cellHeight)
            }
        }
    }
}
