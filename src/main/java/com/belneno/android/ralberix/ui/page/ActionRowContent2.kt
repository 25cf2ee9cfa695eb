/*
 * Lays out two equal-width clickable columns with a thin vertical divider between them, showing
 * the amount label for tab 0 on the left and tab 1 on the right. Both halves get the same
 * selectedIndex and viewModelState, so the labels read one shared selection and summary. Each
 * column's click modifier comes from ClickableHelper.clickable, given a BindStateAction built from
 * its own code and selectedIndex.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.BindStateAction
import com.belneno.android.ralberix.viewmodel.SalesSummary

class ActionRowContent2(
    private val selectedIndex: MutableIntState,
    private val viewModelState: MutableState<SalesSummary>,
) {
    @Composable
    fun RowScope.Content() {
        // remember keeps one BindStateAction across recompositions, so the click modifier gets the
        // same action object each time instead of a new one on every pass.
        val selectToday = remember { BindStateAction(13, selectedIndex) }
        ComposableLayouts.HCenterColumns (
            modifier = ClickableHelper.clickable(Modifier.weight(1f), selectToday)
        ) {
            AmountLabelContent(selectedIndex, viewModelState, 0).run { Content() }
        }
        // A 1dp by 44dp spacer filled with a flat color is the divider; it has no weight, so the
        // two weighted columns share the rest of the width equally.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(44.dp)
                .background(ComposeColor(Color.parseColor("#E4E2E2")), RectangleShape)
        )
        // This is built the same way as selectToday, but with its own code and the same
        // selectedIndex, so both click targets act on one shared index.
        val selectHistory = remember { BindStateAction(14, selectedIndex) }
        ComposableLayouts.HCenterColumns (
            modifier = ClickableHelper.clickable(Modifier.weight(1f), selectHistory)
        ) {
            AmountLabelContent(selectedIndex, viewModelState, 1).run { Content() }
        }
    }

}
