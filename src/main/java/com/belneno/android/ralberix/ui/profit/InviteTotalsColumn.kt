/*
 * Shows the cumulative invite totals from the view model's invite reward: people invited, shops
 * invited and total reward. Each value falls back to 0 when getInviteReward() returns null.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belneno.android.ralberix.viewmodel.InviteViewModel

import widget.VSpacer

@Composable
internal fun ColumnScope.InviteTotalsColumn(inviteViewModel: InviteViewModel) {
    // getInviteReward() is called once for each figure, so each line reads the reward on its own.
    GrayText("累积邀请人数：${inviteViewModel.getInviteReward()?.totalOneInvite ?: 0}人")
    VSpacer(10)
    GrayText("累积邀请店铺：${inviteViewModel.getInviteReward()?.totalInviteShopCount ?: 0}个")
    VSpacer(16)
    // weight(1f) makes this row take the column height left after the two texts and spacers, and
    // the row centres its label and red amount horizontally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(1f),
        horizontalArrangement = Arrangement.Center
    ) {
        BlackText("累积奖励总计：")
        RedText("${inviteViewModel.getInviteReward()?.totalOneReward ?: 0}元")
    }
}
