/*
 * Static Compose pieces for the profile ("mine") page, plus a few home and dialog pieces, each
 * taking an explicit Composer and running its body through runComposable. HomeScreen is the entry
 * point. It resolves the invite and banner models, reads the current user from UserSession, starts
 * UserDataLoadEffect keyed on the user id, and then invokes ProfileScreenContent. The cards share
 * cardModifier for the white rounded look and StatColumn for value-over-label cells.
 * UserSession.isLoggedIn is checked at tap time, so a signed-out user gets onAction instead of a
 * page.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Intent
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.ui.cards.NavigationAction
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.OrderActivity
import com.belneno.android.ralberix.viewmodel.DataLoadViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The mine page as compiled callers call it, with their own composer: the "mine" destination
 * (WithDrawOrderCardContent mode 0) and its restart lambda (PageScreenLambda).
 */
object HomeComposables {
    /**
     * The mine page: [ProfileScreenContent], reloaded by [UserDataLoadEffect] when the signed-in
     * user changes. A view model passed as null is the destination's own; [onBack] is the hall
     * card's button.
     */
    @JvmStatic
    fun HomeScreen(
        homeViewModel: HallListViewModel,
        settingViewModel: SettingViewModel,
        userViewModel: UserViewModel,
        orderViewModel: OrderListViewModel2,
        bannerViewModel: DataLoadViewModel?,
        inviteViewModel: InviteViewModel?,
        promotionViewModel: InviteRewardViewModel,
        withdrawViewModel: WithdrawViewModel?,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // With null, viewModel() returns the instance scoped to the current ViewModelStoreOwner,
        // so every recomposition reuses the same model instead of making a new one.
        val statistics: InviteViewModel = inviteViewModel ?: viewModel()
        // userInfo is null while no one is signed in, and the effect key below is then null as
        // well.
        val userInfo = UserSession.userInfoState.value
        // LaunchedEffect restarts only when its key changes. Signing in (null to an id), switching
        // accounts or signing out reruns the load; other recompositions do not. The block object
        // is built on every pass, but only the one present at a key change is run.
        LaunchedEffect(userInfo?.id, block = UserDataLoadEffect(userInfo, statistics, orderViewModel, userViewModel, promotionViewModel))
        // A null banner model is replaced in the same way as the invite model.
        // ProfileScreenContent returns a composable function object, which is called right away
        // with the current composer.
        ProfileScreenContent(userViewModel, statistics, LocalContext.current, orderViewModel, bannerViewModel ?: viewModel(), homeViewModel, onBack)
            .invoke(currentComposer, 0)
    }

    // The members below are the profile, home and dialog pieces that compiled callers call with
    // their own composer. Each lays out plainly what its parameters carry. On the profile page
    // each card's onAction is the signed-out tap (the login dialog, ViewModelAction), which its
    // entries (app.ui.cards.NavigationAction) run in place of their page while no one is signed in.

    /**
     * Profile header: [LoginRowContent] (its manage icon runs [onClick]: the settings); signed
     * out, the row asks for a login ([onAction]).
     */
    @JvmStatic
    fun UserHeader(
        inviteViewModel: InviteViewModel,
        userViewModel: UserViewModel,
        avatarUrl: String,
        nickName: String,
        onClick: () -> Unit,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // While signed in, the row has no click of its own and only LoginRowContent's icon reacts.
        // Signed out, a tap anywhere on the row runs onAction. The check is made at composition,
        // so the row changes only when it recomposes.
        Row(
            Modifier.fillMaxWidth().then(if (UserSession.isLoggedIn()) Modifier else Modifier.clickable(onClick = onAction))
                .padding(horizontal = 15.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row gets the context, the avatar URL, the settings callback and the nickname, in
            // that order.
            LoginRowContent(LocalContext.current, avatarUrl, onClick, nickName)
        }
    }

    /** The earnings card: the 我的收益 row ([MineHeaderRow]: the profit page) over the invite earnings. */
    @JvmStatic
    fun InviteCard(inviteViewModel: InviteViewModel, onAction: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            // The context is captured for the NavigationAction objects built on each tap.
            val context = LocalContext.current
            // getStatistics can give null. Each cell below then falls back to the text "0", as it
            // also does for a null field.
            val statistics = inviteViewModel.getStatistics()
            Column(cardModifier(Modifier)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // MineHeaderRow returns a RowScope function, which is invoked with this Row as
                    // its scope.
                    MineHeaderRow(context, onAction).invoke(this, currentComposer, 0)
                }
                Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Each tap builds a fresh NavigationAction with the context, the signed-out
                    // fallback onAction and kind 10, then runs it at once.
                    Box(Modifier.clickable { NavigationAction(context, onAction, 10).invoke() }) {
                        StatColumn(statistics?.totalOneInvite ?: "0", "邀请收益")
                    }
                    // The same pattern as the left cell, with kind 11.
                    Box(Modifier.clickable { NavigationAction(context, onAction, 11).invoke() }) {
                        StatColumn(statistics?.totalOneReward ?: "0", "平台奖励")
                    }
                }
            }
        }

    /** The shopkeeper entry of the profile page (shown to users with a shop entry); its 提现 opens the shop balance's withdraw page. */
    @JvmStatic
    fun ShopkeeperEntry(
        userViewModel: UserViewModel,
        modifier: Modifier?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // The context is used by the 提现 callback inside the row.
        val context = LocalContext.current
        // A null modifier falls back to Modifier. Because clickable comes after cardModifier's
        // inner padding, the row's tap area is the content area inside the white card.
        Row(cardModifier(modifier ?: Modifier).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text("商家入驻", Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
            // This text has its own clickable nested in the row's. A tap on it is taken by the
            // inner one and runs ContextNavigationCallback(context, 1) instead of onClick.
            Text("提现", Modifier.clickable { ContextNavigationCallback(context, 1).invoke() }, color = Color(0xFFFF2524), fontSize = 13.sp)
        }
    }

    /** The orders card: 全部 and the order page's status tabs with their counts, each opening the page on its tab. */
    @JvmStatic
    fun OrderCard(orderViewModel: OrderListViewModel2, onAction: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            val context = LocalContext.current
            // Collected as state, so the counts on the card update whenever the statistics flow
            // emits.
            val counts by orderViewModel.statistics.collectAsState()
            // open reads counts when it is tapped, so the "statics" extra carries the latest
            // counts as JSON. Signed out, nothing starts and onAction runs instead.
            val open = { page: Int ->
                if (!UserSession.isLoggedIn()) onAction()
                else context.startActivity(Intent(context, OrderActivity::class.java).putExtra("initialPage", page).putExtra("statics", JSON.toJSONString(counts)))
            }
            Column(cardModifier(Modifier)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("我的订单", Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
                    // Page 0 is the 全部 entry.
                    Text("全部", Modifier.clickable { open(0) }, color = Color(0xFF666666), fontSize = 13.sp)
                }
                Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The list order sets the page numbers through index + 1: 未完成 opens page 1,
                    // 审核中 page 2, 被驳回 page 3 and 已完成 page 4.
                    listOf(counts.workCount to "未完成", counts.auditCount to "审核中", counts.rejectCount to "被驳回", counts.successCount to "已完成")
                        .forEachIndexed { index, (count, label) -> Box(Modifier.clickable { open(index + 1) }) { StatColumn("$count", label) } }
                }
            }
        }

    /** The service hall card: [onCheckout] on its button, and the message, feedback and tutorial entries. */
    @JvmStatic
    fun HallCard(
        hallListViewModel: HallListViewModel,
        onAction: () -> Unit,
        onCheckout: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        val context = LocalContext.current
        Column(cardModifier(Modifier)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("服务大厅", Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
                // Only this text runs onCheckout; the rest of the card's header is not clickable.
                Text("去看看", Modifier.clickable(onClick = onCheckout), color = Color(0xFFFF2524), fontSize = 13.sp)
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The entries pass kinds 4, 6 and 8 to NavigationAction, each with onAction as the
                // signed-out fallback. The list order is the left-to-right order on screen.
                listOf("消息" to 4, "意见反馈" to 6, "新手教程" to 8).forEach { (label, kind) ->
                    Text(label, Modifier.clickable { NavigationAction(context, onAction, kind).invoke() }, color = Color(0xFF333333), fontSize = 13.sp)
                }
            }
        }
    }

    /** The user's activity counts (UserViewModel.uiState); a click runs [onClick]. */
    @JvmStatic
    fun ActivityStatisticsSection(
        userViewModel: UserViewModel,
        modifier: Modifier?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // Collecting uiState makes the section recompose on every new state.
        val state by userViewModel.uiState.collectAsState()
        // statistics may be null; each cell then shows 0, and so does any single null field.
        val statistics = state.statistics
        // clickable comes before the vertical padding, so the 12 dp above and below is part of the
        // tap area.
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            StatColumn("${statistics?.totalCount ?: 0}", "活动")
            StatColumn("${statistics?.sumTotalInventory ?: 0}", "名额")
            StatColumn("${statistics?.sumSignNum ?: 0}", "报名")
            StatColumn("${statistics?.sumSuccessNum ?: 0}", "完成")
        }
    }

    /** The home page's service entries: [onFirst] and [onSecond] for its two entries. */
    @JvmStatic
    fun HomeServicesSection(
        hallListViewModel: HallListViewModel,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // Both cards have weight 1f, so they split the width left after the 10 dp side padding and
        // the 10 dp gap evenly.
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // ProfileCard applies cardModifier, so each card also gets the card margins on top of
            // this row's padding.
            ProfileCard("服务大厅", onFirst, Modifier.weight(1f))
            ProfileCard("商家入驻", onSecond, Modifier.weight(1f))
        }
    }

    /** A clickable card showing [value] over [label]. */
    @JvmStatic
    fun ClickableStatCard(
        modifier: Modifier,
        flags: Int,
        value: String,
        label: String,
        contentModifier: Modifier,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // modifier comes first, then clickable, then contentModifier. Padding added by
        // contentModifier therefore falls inside the tap area.
        Column(
            modifier.clickable(onClick = onClick).then(contentModifier),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(value, color = Color(0xFF1A1A1A), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // A 6 dp gap, against StatColumn's 8.5 dp.
            Spacer(Modifier.size(6.dp))
            Text(label, color = Color(0xFF666666), fontSize = 12.sp)
        }
    }

    /** A message dialog: [title], [message] and one confirm button. */
    @JvmStatic
    fun MessagePage(title: String, message: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            // Only title, content and onConfirm are given; ConfirmDialog's other parameters keep
            // their declared defaults.
            ConfirmDialog(title = title, content = message, onConfirm = onConfirm)
        }

    /** A home menu entry: the icon at [iconUrl] over [index]'s label slot; a click runs [onClick]. */
    @JvmStatic
    fun HomeMenuItem(
        iconUrl: String,
        index: Int,
        size: Int,
        modifier: Modifier,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
            // A size of 0 or less falls back to 40 dp. For example, size 0 gives 40.dp and size 24
            // gives 24.dp.
            UrlImage(Modifier.size(if (size > 0) size.dp else 40.dp), iconUrl)
        }
    }

    /** Two actions side by side: cancel ([onCancel]) and confirm ([onConfirm]). */
    @JvmStatic
    fun ShopImagesSection(onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            Row(Modifier.fillMaxWidth().padding(15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Cancel sits on the left and confirm on the right, at equal widths.
                ProfileCard("取消", onCancel, Modifier.weight(1f))
                ProfileCard("确定", onConfirm, Modifier.weight(1f))
            }
        }

    /** [value] over [label]. */
    @JvmStatic
    fun StatValueLabel(label: String, value: String, composer: Composer, changed: Int) = runComposable(composer) {
        // The parameters come in label-first, but StatColumn takes the value first, so they are
        // swapped here.
        StatColumn(value, label)
    }

    /** A confirm dialog with [title] and [subtitle]; confirm runs [onConfirm], cancel [onCancel]. */
    @JvmStatic
    fun SettingsScreen(
        inviteViewModel: InviteViewModel,
        userViewModel: UserViewModel,
        title: String,
        subtitle: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // onCancel serves both for dismissing the dialog and for its cancel button, so the caller
        // cannot tell the two apart.
        ConfirmDialog(title = title, content = subtitle, onConfirm = onConfirm, onDismiss = onCancel, onCancel = onCancel)
    }

    /**
     * The first padding (11.5 dp start, 10 dp top, 13 dp end, none at the bottom) comes before
     * clip and background, so it is an outer margin left unpainted. The later 15/14 dp padding
     * lies inside the white rounded box. Moving background before the first padding would paint
     * the margin white as well.
     */
    private fun cardModifier(modifier: Modifier): Modifier =
        modifier.fillMaxWidth()
            .padding(start = 11.5.dp, top = 10.dp, end = 13.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 14.dp)

    /**
     * A one-title card. Its clickable follows cardModifier's inner padding, so taps register on
     * the content area inside the card.
     */
    @androidx.compose.runtime.Composable
    private fun ProfileCard(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(cardModifier(modifier).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
        }
    }

    /**
     * The shared value-over-label cell: the value is bold at 15 sp, the label grey at 12 sp, with
     * 8.5 dp between them.
     */
    @androidx.compose.runtime.Composable
    private fun StatColumn(value: String, label: String) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = Color(0xFF1A1A1A), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.size(8.5.dp))
            Text(label, color = Color(0xFF666666), fontSize = 12.sp)
        }
    }
}
