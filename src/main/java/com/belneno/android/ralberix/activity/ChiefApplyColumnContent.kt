/*
 * Builds the leader-apply column from the activity's view model. It draws a progress bar from the
 * leader's current and target numbers and status, then a row of details, then a tappable image
 * button with the view model's apply text, then a countdown. Spacers of fixed heights separate the
 * sections.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.text.font.h

import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.appClickable
import app.ui.cards.ComposableLayouts

@Composable
internal fun ColumnScope.ChiefApplyColumnContent(
    activity: ChiefApplyActivity,
    dialogState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>
) {
    ComposableLayouts.SpacerSize(38, null)
    // Each value comes from its own getLeaderInfo call. With no leader info the bar gets
    // currentNum 0, status 1 and targetNum 0.
    val leaderInfo = activity.viewModel.getLeaderInfo()
    val currentNum = leaderInfo?.currentNum ?: 0
    val leaderInfo2 = activity.viewModel.getLeaderInfo()
    val status = leaderInfo2?.status ?: 1
    val leaderInfo3 = activity.viewModel.getLeaderInfo()
    val targetNum = leaderInfo3?.targetNum ?: 0

    activity.renderProgressBar(
        currentNum, status, targetNum,
        Modifier,
        24f
    )
    ComposableLayouts.SpacerSize(12, null)
    ComposableLayouts.Row(
        Modifier.fillMaxWidth(1f),
        androidx.compose.foundation.layout.k_2.g
    ) {
        ChiefApplyRowContent(activity)
    }
    ComposableLayouts.SpacerSize(20, null)
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(1f)
        .height(44.dp)
    // The click action is keyed on the activity only. A new dialogState or refreshState on a later
    // recomposition is not picked up while the same activity stays.
    val onClick = remember(activity) {
        ChiefApplyClickAction(activity, dialogState, refreshState, 1)
    }
    Box(
        modifier = modifier.appClickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        ComposableLayouts.ResourceImage(2131689538, contentScale = androidx.compose.ui.layout.l_2.f)
        // The label is read from applyButtonText.value, so a change to that state recomposes the
        // button with the new text.
        Text(
            text = activity.viewModel.applyButtonText.value,
            color = androidx.compose.ui.graphics.Color(Color.parseColor("#FF3A3A")),
            fontSize = 18.sp,
            fontWeight = androidx.compose.ui.text.font.l_2.h
        )
    }
    ComposableLayouts.SpacerSize(10, null)
    // The countdown takes the leader info as returned here, null included, so a missing leader
    // reaches renderCountdown as null.
    activity.renderCountdown(activity.viewModel.getLeaderInfo())
    ComposableLayouts.SpacerSize(21, null)
}
