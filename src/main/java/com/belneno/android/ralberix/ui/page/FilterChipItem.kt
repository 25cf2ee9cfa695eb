/*
 * Shows one filter toggle chip in a lazy list, labelled by its kind, and adds a small vertical gap
 * below it.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.activity.ResultCallbackLambda
import spacers.SpacerHeight

class FilterChipItem(
    private val kind: Int,
    private val onClick: (Any?) -> Unit,
    private val selected: Boolean,
) {

    @Composable
    fun LazyItemScope.Content() {
        val label = when (kind) {
            0 -> "无需评价"
            1 -> "快速返利"
            2 -> "高返利"
            else -> "只看可抢"
        }
        // Kinds 0 to 2 map to codes 8 to 10 and any other kind maps to 11; keying on onClick keeps
        // the same wrapper across recompositions.
        val onClickLambda = remember(onClick) { ResultCallbackLambda(if (kind in 0..2) kind + 8 else 11, onClick) }
        ToggleChip(label, kind == 2, selected, onClickLambda)
        SpacerHeight(6.5f)
    }
}
