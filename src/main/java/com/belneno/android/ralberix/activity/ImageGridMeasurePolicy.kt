/*
 * Supplies one of two Compose measure policies, chosen by which constructor builds the object.
 * Mode 0 measures a set of thumbnails and sizes a grid of three per row. Mode 1 measures a header
 * and a footer for a collapsing layout: it reports how far the header can collapse to the target,
 * then fills the full constraint height.
 */
package com.belneno.android.ralberix.activity

import android.util.Log
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ImageGridMeasurePolicy : MeasurePolicy {
    /**
     * 0 for the FeedbackActivity constructor, 1 for the coordinatorlayout one; measure casts
     * target to match.
     */
    private val mode: Int
    private val limit: Int
    private val target: Any

    constructor(target: FeedbackActivity, limit: Int) {
        this.mode   = 0
        this.target = target
        this.limit  = limit
    }

    constructor(limit: Int, target: org.jaaksi.coordinatorlayout.f) {
        this.mode   = 1
        this.limit  = limit
        this.target = target
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (mode) {
            0 -> {
                // Every child gets the parent's constraints unchanged, and the cell size is the
                // largest child width and height.
                val measuredItems = measurables.map { it.measure(constraints) }
                val thumbWidth = measuredItems.maxOfOrNull { it.width } ?: 0
                val thumbHeight = measuredItems.maxOfOrNull { it.height } ?: 0
                val target = this@ImageGridMeasurePolicy.target as FeedbackActivity
                Log.i(target.TAG, "ImageLayout: placeables.size = ${measuredItems.size}")
                // Rows of three images each
                var totalRows = 1
                var rowIndex = 0
                val rowIterator = measuredItems.iterator()
                // Adds a row at each index 3, 6, 9 and so on. For 7 items the count rises at 3 and
                // 6, giving 3 rows. With no items it stays 1, but the height is still 0 because
                // thumbHeight is 0.
                while (rowIterator.hasNext()) {
                    rowIterator.next()
                    if (rowIndex > 0 && rowIndex % 3 == 0) {
                        totalRows++
                    }
                    rowIndex++
                }
                return layout(
                    thumbWidth,
                    thumbHeight * totalRows,
                    emptyMap(),
                    ImageGridPlacement(measuredItems, limit, 1)
                )
            }
            else -> {
                // The footer height and the final layout both come from maxHeight, so unbounded
                // height is rejected.
                if (!constraints.hasBoundedHeight) {
                    throw IllegalStateException("Check failed.")
                } else {
                    val target = this@ImageGridMeasurePolicy.target as org.jaaksi.coordinatorlayout.f
                    val constraintsHeight = constraints.maxHeight
                    // The first child is the header. It is measured with unbounded height so that
                    // its full height is known.
                    val headerPlaceable = measurables[0].measure(
                        constraints.copy(minHeight = 0, maxHeight = Int.MAX_VALUE)
                    )
                    val measuredHeaderHeight = headerPlaceable.height
                    // min(limit, header height): the part of the header that stays visible.
                    // Example: header 300, limit 120 gives 120.
                    val collapsedHeaderHeight = if (limit > measuredHeaderHeight) measuredHeaderHeight else limit
                    // The last child is the footer and gets the remaining height, floored at 0.
                    // With maxHeight 800 and the example above, it may use up to 680.
                    val footerPlaceable = measurables[measurables.lastIndex].measure(
                        constraints.copy(
                            minHeight = 0,
                            maxHeight = if (constraintsHeight - collapsedHeaderHeight < 0) 0 else constraintsHeight - collapsedHeaderHeight
                        )
                    )
                    // The distance the header can collapse. In the example this is 300 - 120 =
                    // 180. It cannot be negative, because the subtrahend is at most the header
                    // height.
                    var collapsedHeight = (measuredHeaderHeight - collapsedHeaderHeight).toFloat()
                    if (collapsedHeight < 0.0f) {
                        collapsedHeight = 0.0f
                    }
                    target.a(collapsedHeight)
                    return layout(
                        constraints.maxWidth,
                        constraintsHeight,
                        emptyMap(),
                        org.jaaksi.coordinatorlayout.d_2(
                            target,
                            headerPlaceable,
                            footerPlaceable,
                            measuredHeaderHeight
                        )
                    )
                }
            }
        }
    }
}
