/*
 * Composes the profile page as one column whose children come in a fixed order: user header,
 * invite card, optional shopkeeper entry, order card, banner pager, hall card and a final block.
 * The nickname and avatar come from userViewModel. Each child's click handler is remembered in its
 * own replace group, keyed on the inputs that handler captures. The shop entry depends on
 * UserSession: it is shown only when shopEntry is true and shouldShowShopEntry() agrees, and
 * otherwise userViewModel is asked to update. The column node opened at the top is closed by the
 * last endNode.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.ui.page.NavigateCallback as ContextUserAction
import com.belneno.android.ralberix.ui.page.DialogVisibility as Banners
import com.belneno.android.ralberix.viewmodel.currentUser
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.g
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.UserViewModelAction
import com.belneno.android.ralberix.activity.NavigationAction2
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.DataLoadViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts
import outline.ComposerOutline
import shapes.CornerShapes

/**
 * ordersViewModel goes to UserHeader and InviteCard, cartViewModel to OrderCard, stateHolder
 * supplies the banner list and dialogState goes to HallCard; only context, userViewModel and
 * onCheckout are change keys for remembered handlers.
 */
class ProfileScreenContent(
    val userViewModel: UserViewModel,
    val ordersViewModel: InviteViewModel,
    val context: Context,
    val cartViewModel: OrderListViewModel2,
    val stateHolder: DataLoadViewModel,
    val dialogState: HallListViewModel,
    val onCheckout: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val fillModifier: Modifier = androidx.compose.foundation.layout.O0_2.c(companion, 1.0f)
            val pageColor = androidx.compose.ui.graphics.w_2.d(4294506744L)
            val rectangle = androidx.compose.ui.graphics.w_2.a
            val scrollModifier: Modifier = androidx.compose.foundation.s_2.p(
                androidx.compose.foundation.s_2.f(fillModifier, pageColor, rectangle),
                androidx.compose.foundation.s_2.o(composer), true
            )
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, composer, 0
            )
            val keyHash = composer.D()
            val locals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = androidx.compose.ui.p_2.c(composer, scrollModifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // A null applier makes c_2.k run and then throws NullPointerException before the
            // column node starts.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, columnPolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, locals, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerOutline.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            val viewModel = userViewModel
            val userinfo = viewModel.currentUser()
            // With no current user, or a user whose nickName is null, the header shows the
            // fallback text saying the user has not logged in or registered yet.
            val nickName = userinfo?.nickName ?: "您还未登录/注册哦"
            val avatar = viewModel.currentUser()?.avatar
            val avatarPath = if (avatar != null) ClickableHelper.resolveUrl(avatar) else null
            // With no user or no avatar, avatarPath is null and toString() yields the text "null",
            // which UserHeader then receives as avatarUrl.
            val avatarUrl = avatarPath.toString()

            // Cached click handlers are rebuilt only when their inputs change
            composer.startReplaceGroup(-210222200)
            // Boolean or does not short-circuit, so both changedInstance checks run each pass and
            // keep the slot order stable; either change rebuilds the ContextUserAction.
            val headerInvalid = composer.changedInstance(context) or composer.changedInstance(viewModel)
            var cachedHeaderClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            if (headerInvalid || cachedHeaderClick === empty) {
                cachedHeaderClick = ContextUserAction(context, viewModel, 1)
                composer.updateRememberedValue(cachedHeaderClick)
            }
            val onHeaderClick = cachedHeaderClick as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-210213106)
            // Each UserViewModelAction in this function wraps viewModel with its own integer, 5
            // through 9, and is rebuilt only when viewModel changes instance or nothing is stored.
            val headerActionChanged = composer.changedInstance(viewModel)
            var cachedHeaderAction = composer.rememberedValue()
            if (headerActionChanged || cachedHeaderAction === empty) {
                cachedHeaderAction = UserViewModelAction(viewModel, 5)
                composer.updateRememberedValue(cachedHeaderAction)
            }
            val onHeaderAction = cachedHeaderAction as () -> Unit
            composer.endReplaceGroup()
            HomeComposables.UserHeader(
                ordersViewModel, viewModel, avatarUrl, nickName, onHeaderClick, onHeaderAction, composer, 64
            )
            composer.startReplaceGroup(-210208347)
            val inviteChanged = composer.changedInstance(viewModel)
            var cachedInviteAction = composer.rememberedValue()
            if (inviteChanged || cachedInviteAction === empty) {
                cachedInviteAction = UserViewModelAction(viewModel, 6)
                composer.updateRememberedValue(cachedInviteAction)
            }
            val onInviteAction = cachedInviteAction as () -> Unit
            composer.endReplaceGroup()
            HomeComposables.InviteCard(ordersViewModel, onInviteAction, composer, 0)

            // This group wraps the conditional shop entry, so showing or hiding it does not shift
            // the slots of the cards that follow.
            composer.startReplaceGroup(-210205400)
            val current: Userinfo? = UserSession.userInfoState.value
            // A null current user, or a shopEntry that is false or null, skips the whole block.
            if (current?.shopEntry == true) {
                if (UserSession.shouldShowShopEntry()) {
                    composer.startReplaceGroup(-210201483)
                    val shopContextChanged = composer.changedInstance(context)
                    var cachedShopClick = composer.rememberedValue()
                    if (shopContextChanged || cachedShopClick === empty) {
                        cachedShopClick = NavigationAction2(context, 26)
                        composer.updateRememberedValue(cachedShopClick)
                    }
                    val onShopEntryClick = cachedShopClick as () -> Unit
                    composer.endReplaceGroup()
                    HomeComposables.ShopkeeperEntry(viewModel, null, onShopEntryClick, composer, 8)
                } else {
                    // With shopEntry true but shouldShowShopEntry() false, nothing is drawn and
                    // updateShopEntry(true) is called from composition on every pass that reaches
                    // here.
                    viewModel.updateShopEntry(true)
                }
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-210190907)
            val orderChanged = composer.changedInstance(viewModel)
            var cachedOrderAction = composer.rememberedValue()
            if (orderChanged || cachedOrderAction === empty) {
                cachedOrderAction = UserViewModelAction(viewModel, 7)
                composer.updateRememberedValue(cachedOrderAction)
            }
            val onOrderAction = cachedOrderAction as () -> Unit
            composer.endReplaceGroup()
            HomeComposables.OrderCard(cartViewModel, onOrderAction, composer, 8)

            val bannerList = stateHolder.snapshotHolder
            val fullWidth: Modifier = androidx.compose.foundation.layout.O0_2.e(companion, 1.0f)
            // spacing (10) sets the banner's top value and the HeightSpacer after the banner, so
            // both move together.
            val spacing = 10f
            val bannerBounds: Modifier = androidx.compose.foundation.layout.O0_2.g(
                androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.layout.b_2.u(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13),
                    11.5f, 0.0f, 13f, 0.0f, 10
                ), 73f
            )
            // cornerRadius (8) builds two separate shapes, one for bannerModifier's card color and
            // one for clipModifier; they stay matched only while both use this value.
            val cornerRadius = 8f
            val roundedShape = CornerShapes.rounded(cornerRadius)
            val cardColor = androidx.compose.ui.graphics.s_2.g
            val bannerModifier: Modifier = androidx.compose.foundation.s_2.f(bannerBounds, cardColor, roundedShape)
            val clipModifier: Modifier = androidx.compose.ui.draw.f.b(companion, CornerShapes.rounded(cornerRadius))
            composer.startReplaceGroup(-210174003)
            val bannerChanged = composer.changedInstance(viewModel)
            var cachedBannerClick = composer.rememberedValue()
            if (bannerChanged || cachedBannerClick === empty) {
                cachedBannerClick = UserViewModelAction(viewModel, 8)
                composer.updateRememberedValue(cachedBannerClick)
            }
            val onBannerClick = cachedBannerClick as () -> Unit
            composer.endReplaceGroup()
            Banners.BannerPager(bannerList, bannerModifier, false, 0L, clipModifier, onBannerClick, null, composer, 0, 76)

            ComposableLayouts.HeightSpacer(spacing, null, composer, 6)
            composer.startReplaceGroup(-210168699)
            val hallChanged = composer.changedInstance(viewModel)
            var cachedHallAction = composer.rememberedValue()
            if (hallChanged || cachedHallAction === empty) {
                cachedHallAction = UserViewModelAction(viewModel, 9)
                composer.updateRememberedValue(cachedHallAction)
            }
            val onHallAction = cachedHallAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-210166480)
            val checkout = onCheckout
            // onCheckout is compared with changed rather than changedInstance; a new onCheckout
            // rebuilds the WrappedAction given to HallCard as onHallCheckout.
            val checkoutChanged = composer.changed(checkout)
            var cachedCheckout = composer.rememberedValue()
            if (checkoutChanged || cachedCheckout === empty) {
                cachedCheckout = WrappedAction(checkout, 6)
                composer.updateRememberedValue(cachedCheckout)
            }
            val onHallCheckout = cachedCheckout as () -> Unit
            composer.endReplaceGroup()
            HomeComposables.HallCard(dialogState, onHallAction, onHallCheckout, composer, 0)

            // The final child gets 82 and cardColor on rectangle through the same helpers used
            // above, and it follows the hall card inside the column.
            androidx.compose.foundation.layout.b_2.b(
                composer,
                androidx.compose.foundation.s_2.f(
                    androidx.compose.foundation.layout.O0_2.g(companion, 82f), cardColor, rectangle
                )
            )
            // Closes the column node opened at the top; every card above is its child.
            composer.endNode()
        }
    }
}
