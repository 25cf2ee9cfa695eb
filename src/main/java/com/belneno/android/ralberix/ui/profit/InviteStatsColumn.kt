/*
 * Shows today's invite counts as two gray lines and today's reward total as a black label followed
 * by a red amount. Each value is read from viewModel.getInviteReward() at composition time.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import widget.HeightSpacer

@Composable
fun ColumnScope.InviteStatsColumn(
    viewModel: InviteViewModel,
) {
    // getInviteReward() is called once per value. If it returns null, or the field is null, 0 is
    // shown, giving 今日邀请人数：0人.
    GrayText(
        text = "今日邀请人数：${viewModel.getInviteReward()?.todayOneInvite ?: 0}人",
    )
    HeightSpacer(10.dp, null)
    GrayText(
        text = "今日邀请店铺：${viewModel.getInviteReward()?.todayInviteShopCount ?: 0}个",
    )
    HeightSpacer(16.dp, null)
    // Full width lets the arrangement k_2.e place the label and amount within the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = k_2.e,
    ) {
        BlackText(text = "今日奖励总计：")
        RedText(
            text = "${viewModel.getInviteReward()?.todayOneReward ?: 0}元",
        )
    }
}
