/*
 * Lays out two equal, full-height columns inside the caller's row, with stats on the left and
 * totals on the right. Both columns read the same InviteViewModel, and a thin gray divider
 * separates them.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belneno.android.ralberix.viewmodel.InviteViewModel

import widget.HCenterColumns
import widget.TintedFillBox

@Composable
fun RowScope.InviteContentRow(inviteViewModel: InviteViewModel) {
    // Both columns use weight(1f), so they split the width left over after the 0.7dp divider
    // equally.
    HCenterColumns(modifier = Modifier
        .weight(1f)
        .fillMaxHeight()) {
        InviteStatsColumn(inviteViewModel)

    }

    // Thin vertical divider between the two columns
    TintedFillBox(
        color = Color(android.graphics.Color.parseColor("#E3E3E3")),
        modifier = Modifier
            .width(0.7.dp)
            .padding(vertical = 16.dp)
    )

    HCenterColumns(modifier = Modifier
        .weight(1f)
        .fillMaxHeight()) {
        InviteTotalsColumn(inviteViewModel)

    }
}
