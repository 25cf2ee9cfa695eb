/*
 * Splits a row into three equally weighted columns, each showing a SectionContent built from the
 * same selected state and a different code (17, 18, 19). Two 1dp by 48dp spacers with a flat fill
 * separate the columns. All three get the same MutableState<Int> object, so they share one value
 * rather than each holding a copy.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.activity.SectionContent

class DividerRowContent(private val selected: MutableState<Int>) {

    @Composable
    fun RowScope.Content() {

        // Each column has weight(1f) and the dividers have fixed widths, so each column gets one
        // third of what remains after the 2dp of dividers. For example, a 302dp row gives each
        // column 100dp.
        ComposableLayouts.HCenterColumns(modifier = Modifier.weight(1f)) {
            SectionContent(
                selected,
                17
            )()
        }
        // The first divider has the same size and color as the second one below, so the row looks
        // symmetric; a change to one should be made to both.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(48.dp)
                .background(ComposeColor(Color.parseColor("#FCEBE4")), RectangleShape)
        )
        ComposableLayouts.HCenterColumns(modifier = Modifier.weight(1f)) {
            SectionContent(
                selected,
                18
            )()
        }
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(48.dp)
                .background(ComposeColor(Color.parseColor("#FCEBE4")), RectangleShape)
        )
        // The last column uses code 19; the left-to-right order 17, 18, 19 follows the order of
        // these calls.
        ComposableLayouts.HCenterColumns(modifier = Modifier.weight(1f)) {
            SectionContent(
                selected,
                19
            )()
        }

    }
}
