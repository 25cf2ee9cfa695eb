/*
 * Draws one group of chips from the view model's filter, and mode picks the list: 0 gives sort
 * rules, 1 gives store classifies and any other value gives filter rules. Each chip is marked
 * selected by comparing its index with the filter's stored selection. Each chip also gets a
 * remembered click object built from the view model and that index, so a tap reaches the view
 * model and the next recomposition reads the changed filter.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ComposeColor
import com.belneno.android.ralberix.activity.FilterIndexCallback
import com.belneno.android.ralberix.activity.SelectSortAction
import com.belneno.android.ralberix.viewmodel.FilterViewModel

/**
 * Chips take the #f4f3f3 fill only when backgroundColor equals Compose white's packed value as a
 * Long. An ARGB int such as 0xFFFFFFFF does not match, so the chips stay white.
 */
class FilterChipsContent(
    private val viewModel: FilterViewModel,
    private val backgroundColor: Long,
    private val mode: Int
) {
    @Composable
    fun FlowRowScope.Content() {
        when (mode) {
            0 ->
                for (i in viewModel.getFilter().sortRules.indices) {
                    val name = viewModel.getFilter().sortRules[i].name
                    // Sort rules allow one choice: only the index equal to selectedSortIndex shows
                    // as selected, and an index outside the list selects none.
                    val selected = viewModel.getFilter().selectedSortIndex == i
                    // Chips are white unless the surrounding background is white itself
                    val backColor =
                        if (backgroundColor == ComposeColor.White.value.toLong()) ComposeColor(
                            Color.parseColor("#f4f3f3")
                        ) else ComposeColor.White
                    ModalChip(name, selected, backColor, remember(viewModel, i) { SelectSortAction(viewModel, i) })
                }
            1 ->
                for (j in viewModel.getFilter().storeClassifies.indices) {
                    val classify = viewModel.getFilter().storeClassifies[j]
                    val name = classify.name ?: ""
                    // Classifies allow several picks: with indices {0, 2}, the first and third
                    // chips show as selected. A null name gives an empty label.
                    val selected = viewModel.getFilter().selectedClassifyIndices.contains(j)
                    val backColor =
                        if (backgroundColor == ComposeColor.White.value.toLong()) ComposeColor(
                            Color.parseColor("#f4f3f3")
                        ) else ComposeColor.White
                    ToggleChip(name, selected, backColor, remember(viewModel, j) { FilterIndexCallback(viewModel, j, 3) })
                }
            else ->
                for (k in viewModel.getFilter().filterRules.indices) {
                    val method = viewModel.getFilter().filterRules[k]
                    val selected = viewModel.getFilter().selectedFilterIndices.contains(k)
                    val name = method.name
                    val backColor =
                        if (backgroundColor == ComposeColor.White.value.toLong()) ComposeColor(
                            Color.parseColor("#f4f3f3")
                        ) else ComposeColor.White
                    // Here selected is also a remember key, because the callback is built holding
                    // it. When the chip flips, a new callback with the current value replaces the
                    // old one.
                    ModalChip(
                        name,
                        selected,
                        backColor,
                        remember(viewModel, k, selected) { ToggleItemCallback(viewModel, k, selected) }
                    )
                }
        }
    }
}
