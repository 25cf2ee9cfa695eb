/*
 * Builds a scrollable rank reward screen: a stacked header image, then a card listing one row per
 * rank entry, framed by a red title strip and a white footer. The page collects two view models'
 * state flows, the rank list from one and the share data from the other, so either one changing
 * recomposes the page. A local flag, set by the history icon, shows a share dialog built from the
 * share data, and the dialog's dismiss callback clears the flag. Each row picks a gift icon from
 * the entry's status and, when tapped, forwards the entry's id and status to the rank view model's
 * receive.
 */
@file:JvmName("RankRewardScreenKt")

package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.receive

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.Ran
import com.belneno.android.ralberix.ui.page.showPermissionShareDialog
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper

/**
 * Composes the whole screen from both view models and hands both to every row so each row can read
 * share data and trigger receive.
 */
@Composable
fun RankRewardPage(viewModel: RankRewardViewModel, rewardViewModel: InviteRewardViewModel) {
    val context = LocalContext.current
    val rankState by viewModel.rankRewardStateFlow.collectAsState()
    // Wrapping the flag in remember keeps it across recompositions; it starts false, so the dialog
    // stays hidden until the icon is tapped.
    var permissionShareDialogVisible by remember { mutableStateOf(false) }
    val shareData by rewardViewModel.rewardStateFlow.collectAsState()
    if (permissionShareDialogVisible) {
        // Card and link may be passed as null, but the QR link falls back to an empty string; the
        // lambda clears the flag so dismissing removes the dialog on the next recomposition.
        showPermissionShareDialog(shareData.shareUrl?.shareCard, shareData.shareUrl?.shareLink, shareData.shareUrl?.shareQrLink ?: "", { permissionShareDialogVisible = false })
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(ComposeColor(Color.parseColor("#FFE2BE")))) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The background image only matches the Box's size, so the Box's height comes from the
            // card image in the inner column.
            ComposableLayouts.ScaledResourceImage(R.drawable.img_top_bg, Modifier.matchParentSize(), contentScale = ContentScale.Fit)
            ComposableLayouts.Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                ComposableLayouts.ScaledResourceImage(R.drawable.img_card_bg, Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
            }
        }
        // Pulled up so the card overlaps the header image
        Box(modifier = Modifier.offset(y = (-100).dp)) {
            ComposableLayouts.ScaledResourceImage(R.drawable.img_top_card_bg, Modifier.matchParentSize(), contentScale = ContentScale.Fit)
            // The history icon sits top-centre over the card art, and tapping it sets the
            // page-level flag that opens the share dialog.
            ComposableLayouts.ScaledResourceImage(R.drawable.ic_history, ClickableHelper.clickable(Modifier.align(Alignment.TopCenter), { permissionShareDialogVisible = true }))
            Column(modifier = Modifier.padding(horizontal = 14.dp)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 120.dp)
                        .background(ComposeColor(Color.parseColor("#FF2F40")), RoundedCornerShape(topStart = 10.42.dp, topEnd = 10.42.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "\u5148\u62ff\u9636\u68af\u5956\u52b13527\u5143  \u540e\u671f\u4f63\u91d1\u8eba\u8d5a",
                        modifier = Modifier.padding(vertical = 17.dp),
                        color = ComposeColor.White,
                        fontSize = 15.23.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // A null list draws no rows, and the 1-based rank comes from the index, so the
                // first entry gets sortId 1.
                rankState.ranList?.forEachIndexed { index, ran ->
                    RankItemRow(index + 1, ran, viewModel, rewardViewModel)
                }

                // Only the bottom corners are rounded, closing the card that the red strip opens,
                // with the rows forming its square-edged middle.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeColor.White, RoundedCornerShape(bottomStart = 10.42.dp, bottomEnd = 10.42.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "\u4ec5\u9650\u6d3b\u52a8\u65f6\u95f4\u5185\u9886\u53d6\uff0c\u6b21\u6708\u65e0\u6cd5\u9886\u53d6\u4e0a\u6708\u5956\u52b1\uff0c\u8bf7\u53ca\u65f6\u9886\u53d6",
                        modifier = Modifier.padding(vertical = 17.dp),
                        color = ComposeColor(Color.parseColor("#FF403F")),
                        fontSize = 11.8.sp,
                        letterSpacing = 0.sp,
                    )
                }
            }
        }
    }
}

/**
 * Draws one rank entry as a white row with a clickable gift icon and a thin divider below it.
 */
@Composable
fun RankItemRow(sortId: Int, ran: Ran, viewModel: RankRewardViewModel, rewardState: InviteRewardViewModel) {
    var permissionShareDialogVisible by remember { mutableStateOf(false) }
    val shareData by rewardState.rewardStateFlow.collectAsState()
    if (permissionShareDialogVisible) {
        shareData.apply {
            showPermissionShareDialog(shareUrl?.shareCard, shareUrl?.shareLink, shareUrl?.shareQrLink ?: "", { permissionShareDialogVisible = false })
        }
    }

    Column(
        modifier = Modifier
            .background(ComposeColor.White)
    ) {
        ComposableLayouts.Row(
            modifier = Modifier
                .padding(horizontal = 13.dp, vertical = 6.dp)
        ) {
            // Status 2 is the only case that shows ic_gift_off; 0, 1 and any other value, for
            // example 5, all show ic_gift_on.
            var statusIcon = R.drawable.ic_gift_on
            when (ran.status) {
                0 -> {
                    statusIcon = R.drawable.ic_gift_on
                }

                1 -> {
                    statusIcon = R.drawable.ic_gift_on
                }

                2 -> {
                    statusIcon = R.drawable.ic_gift_off
                }

                else -> {
                    statusIcon = R.drawable.ic_gift_on
                }
            }
            // The tap handler passes the entry's id and status to receive whatever icon is shown,
            // including status 2.
            ComposableLayouts.ScaledResourceImage(statusIcon, ClickableHelper.clickable(Modifier, { viewModel.receive(ran.id, ran.status) }), contentScale = ContentScale.Fit)
        }

        // A 1dp light grey divider with 12dp horizontal padding separates this row from the next.
        ComposableLayouts.TintedBox(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 12.dp), color = ComposeColor(Color.parseColor("#F3F3F3"))
        )
    }
}
