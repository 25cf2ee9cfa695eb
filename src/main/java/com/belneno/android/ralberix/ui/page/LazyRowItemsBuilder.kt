/*
 * Serves as the content lambda for a lazy list. Each time it is invoked it adds exactly four
 * items, and each item renders a FilterChipItem with position 0 to 3, its own callback, and the
 * shared showAll flag. Positions and callbacks are paired by order: the first callback goes with
 * index 0, and so on.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowItemsBuilder(
    private val showAll: Boolean,
    private val firstItem: (Any?) -> Unit,
    private val secondItem: (Any?) -> Unit,
    private val thirdItem: (Any?) -> Unit,
    private val fourthItem: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The order of the scope.item calls sets the display order, and the index passed to each
     * FilterChipItem matches that slot. Reordering the calls without changing the indices would
     * mismatch them.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            with(FilterChipItem(0, firstItem, showAll)) { Content() }
        }
        scope.item {
            with(FilterChipItem(1, secondItem, showAll)) { Content() }
        }
        scope.item {
            with(FilterChipItem(2, thirdItem, showAll)) { Content() }
        }
        scope.item {
            with(FilterChipItem(3, fourthItem, showAll)) { Content() }
        }
    }
}
