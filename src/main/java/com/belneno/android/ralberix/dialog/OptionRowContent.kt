/*
 * Lays out three parts weighted 1:2:1. The left part is a clickable cancel label running onClick
 * through ClickAction, and the middle part shows label through LabelContent. The right part is a
 * clickable confirm label wired to DispatchAction with onItemSelected, items and selectedCount.
 */
package com.belneno.android.ralberix.dialog
import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.cards.ComposableLayouts
import app.ui.compose.DispatchAction
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.ClickAction
import com.belneno.android.ralberix.activity.LabelContent

class OptionRowContent(val onClick: () -> Unit, val onItemSelected: (Int) -> Unit, val items: List<String>, val label: String, val selectedCount: MutableIntState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Keyed on onClick, so recomposition reuses the same action until onClick changes.
        val cancelClick = remember(onClick) { ClickAction(onClick, 20) }
        ComposableLayouts.Row(
            modifier = ClickableHelper.clickable(with(scope) { Modifier.weight(1f) }, cancelClick),
            content = PaymentComposableSingletons.cancelLabel
        )
        ComposableLayouts.Row(
            modifier = with(scope) { Modifier.weight(2f) },
            horizontalArrangement = androidx.compose.foundation.layout.k_2.e,
            content = { LabelContent(label, 7)(this, currentComposer, 0) }
        )
        val modifier = with(scope) { Modifier.weight(1f) }
        // Only onItemSelected and items are keys. A different selectedCount object passed later is
        // not picked up until one of those keys changes.
        val function1 = remember(onItemSelected, items) { DispatchAction(onItemSelected, 19, items, selectedCount) }

        ComposableLayouts.Row(
            modifier = ClickableHelper.clickable(modifier, function1),
            horizontalArrangement = androidx.compose.foundation.layout.k_2.b,
            content = PaymentComposableSingletons.confirmLabel
        )
    }
}
