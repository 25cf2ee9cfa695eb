/*
 * Reuses DishPicker for the two-list dialog. SelectedIndexSetter serves as its onSelect callback
 * and writes the picked index into a MutableIntState the caller owns.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

/**
 * The wheel picker of the two-list dialog (SecurityInfoDialog): the same picker as the dish dialog,
 * [DishPicker] (five rows, the centred row is the selection, reported through [onSelect]).
 */
@Composable
fun ListPicker(
    data: List<Any>,
    modifier: Modifier,
    listModifier: Modifier,
    onSelect: (Any, Int) -> Unit,
    content: @Composable (Any) -> Unit,
) = DishPicker(data, modifier, listModifier, onSelect, content)

/**
 * onSelect of a ListPicker: stores the selected index in [state] ([kind] 0 the first list, 1 the
 * second; both do the same).
 */
class SelectedIndexSetter(@JvmField val kind: Int, @JvmField val state: MutableIntState) : (Any, Int) -> Unit {
    // Only the index is stored; neither the item nor kind affects what is written.
    override fun invoke(item: Any, index: Int) {
        // Writing intValue invalidates readers of the state; writing the value it already holds
        // changes nothing.
        state.intValue = index
    }
}
