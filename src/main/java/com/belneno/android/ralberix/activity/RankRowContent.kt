/*
 * Lays out one ranking row as two weighted cells: an index-and-entry cell on the left and trailing
 * content aligned to the end on the right.
 */
package com.belneno.android.ralberix.activity
import app.ui.cards.VCenterRow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.Ran
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel

@Composable
fun RowScope.RankRowContent(
    index: Int,
    ran: Ran,
    viewModel: RankRewardViewModel,
    state: MutableState<Int>
) {
    // With weights 1.5 and 1, the left cell gets 60% of the width and the right 40% (1.5 / 2.5 =
    // 0.6).
    VCenterRow(modifier = Modifier.weight(1.5f)) {
        WithdrawalProgressRow(index, ran)
    }
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
        VCenterRow {
            // The shared MutableState is passed on, so the trailing content can read it and change
            // it.
            RowContentLambda(ran, viewModel, state)
        }
    }
}
