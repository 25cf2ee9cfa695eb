package com.belneno.android.ralberix.ui.page

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The main screen ([com.belneno.android.ralberix.HomeScreen]) as compiled callers call it, with
 * their own composer (WithDrawOrderCardContent mode 0). A view model passed as null is the one
 * the screen's owner provides: the coupon view model is the activity's own, as HomePage takes it.
 */
object HomeComposables {
    @JvmStatic
    fun HomeScreen(
        homeViewModel: HallListViewModel,
        settingViewModel: SettingViewModel,
        userViewModel: UserViewModel,
        orderViewModel: OrderListViewModel2,
        orderInfoViewModel: OrderViewModel?,
        tunJuanViewModel: CouponViewModel?,
        promotionViewModel: InviteRewardViewModel,
        unused: Any?,
        onNavigate: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        com.belneno.android.ralberix.HomeScreen(
            orderInfoViewModel ?: viewModel(),
            homeViewModel,
            tunJuanViewModel ?: viewModel(LocalActivity.current as ComponentActivity),
            userViewModel,
            promotionViewModel,
            orderViewModel,
            settingViewModel,
        ) { _: String -> onNavigate() }
    }

    // The members below are the profile, home and dialog pieces that compiled callers call with
    // their own composer. Each lays out plainly what its parameters carry.

    /** Profile header: the avatar (click: [onAction]) and the nickname (click: [onClick]). */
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
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UrlImage(Modifier.size(60.dp).clip(CircleShape).clickable(onClick = onAction), avatarUrl)
            Spacer(Modifier.width(12.dp))
            Text(
                nickName,
                Modifier.weight(1f).clickable(onClick = onClick),
                color = Color(0xFF1A1A1A),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /** The invite card of the profile page; a click runs [onAction]. */
    @JvmStatic
    fun InviteCard(inviteViewModel: InviteViewModel, onAction: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            ProfileCard("邀请好友", onAction)
        }

    /** The shopkeeper entry of the profile page (shown to users with a shop entry). */
    @JvmStatic
    fun ShopkeeperEntry(
        userViewModel: UserViewModel,
        modifier: Modifier?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        ProfileCard("商家入驻", onClick, modifier ?: Modifier)
    }

    /** The orders card of the profile page; a click runs [onAction]. */
    @JvmStatic
    fun OrderCard(orderViewModel: OrderListViewModel2, onAction: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            ProfileCard("我的订单", onAction)
        }

    /** The service hall card of the profile page: [onAction] on the card, [onCheckout] on its button. */
    @JvmStatic
    fun HallCard(
        hallListViewModel: HallListViewModel,
        onAction: () -> Unit,
        onCheckout: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        Row(
            cardModifier(Modifier).clickable(onClick = onAction),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("服务大厅", Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
            Text(
                "去看看",
                Modifier.clickable(onClick = onCheckout),
                color = Color(0xFFFF2524),
                fontSize = 13.sp,
            )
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
        val state by userViewModel.uiState.collectAsState()
        val statistics = state.statistics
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
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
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
        Column(
            modifier.clickable(onClick = onClick).then(contentModifier),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(value, color = Color(0xFF1A1A1A), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.size(6.dp))
            Text(label, color = Color(0xFF666666), fontSize = 12.sp)
        }
    }

    /** A message dialog: [title], [message] and one confirm button. */
    @JvmStatic
    fun MessagePage(title: String, message: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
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
            UrlImage(Modifier.size(if (size > 0) size.dp else 40.dp), iconUrl)
        }
    }

    /** Two actions side by side: cancel ([onCancel]) and confirm ([onConfirm]). */
    @JvmStatic
    fun ShopImagesSection(onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            Row(Modifier.fillMaxWidth().padding(15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                ProfileCard("取消", onCancel, Modifier.weight(1f))
                ProfileCard("确定", onConfirm, Modifier.weight(1f))
            }
        }

    /** [value] over [label]. */
    @JvmStatic
    fun StatValueLabel(label: String, value: String, composer: Composer, changed: Int) = runComposable(composer) {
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
        ConfirmDialog(title = title, content = subtitle, onConfirm = onConfirm, onDismiss = onCancel, onCancel = onCancel)
    }

    private fun cardModifier(modifier: Modifier): Modifier =
        modifier.fillMaxWidth()
            .padding(start = 11.5.dp, top = 10.dp, end = 13.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 14.dp)

    @androidx.compose.runtime.Composable
    private fun ProfileCard(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(cardModifier(modifier).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = Color(0xFF1A1A1A), fontSize = 15.sp)
        }
    }

    @androidx.compose.runtime.Composable
    private fun StatColumn(value: String, label: String) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = Color(0xFF1A1A1A), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.size(8.5.dp))
            Text(label, color = Color(0xFF666666), fontSize = 12.sp)
        }
    }
}
