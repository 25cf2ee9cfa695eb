/*
 * Measures every slot with zero minimums so each keeps its own size, then takes all bounded space
 * for the bar and places each slot by its index within it.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * The title-bar layout of CardLayouts.kt. Its callers emit the slots in the order content, title,
 * navigation icon: the last slot (navigation icon) sits at the start, a middle slot (title) is
 * centred, the first slot (content) sits at the end; a single slot sits at the start. Every slot
 * is centred vertically in the bar.
 */
@Composable
fun BarLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        // When the width is unbounded, the bar is as wide as the slots' widths added together.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.sumOf { it.width }
        // When the height is unbounded, the bar takes the tallest slot's height, but never less
        // than minHeight; with no slots this is minHeight.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight
            else (placeables.maxOfOrNull { it.height } ?: 0).coerceAtLeast(constraints.minHeight)
        layout(width, height) {
            val count = placeables.size
            placeables.forEachIndexed { index, placeable ->
                val y = (height - placeable.height) / 2
                // For example, in a 360 px bar a 100 px title lands at x = 130. With two slots,
                // the first sits at the end and the second at the start.
                val x = when {
                    count == 1 -> 0
                    index == count - 1 -> 0
                    index == 0 -> width - placeable.width
                    else -> (width - placeable.width) / 2
                }
                // placeRelative mirrors x in right-to-left layouts, which swaps the start and end
                // slots.
                placeable.placeRelative(x, y)
            }
        }
    }
}
