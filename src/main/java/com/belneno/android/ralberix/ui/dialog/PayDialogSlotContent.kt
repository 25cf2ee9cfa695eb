/*
 * Supplies the content of two composable slots, picked by mode, from untyped constructor values
 * that are cast inside invoke. In mode 0 the receiver is a RowScope, and it draws a cancel label,
 * a divider and a pay label. The cancel click runs a remembered DispatchAction built from the
 * PayInfo and two callbacks, while the pay click runs a UiActionCallback built on every pass. Any
 * other mode takes a BoxScope, reads a PullUpListState2 from a MutableState, and shows either
 * EmptyListMessage for an empty list or pagedList with remembered key, load-more, retry and
 * item-click callbacks. A field means something different in each mode, so callers must pass
 * values that match that mode's casts.
 */
package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.viewmodel.loadingMore
import com.belneno.android.ralberix.viewmodel.list
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.cards.DividerLine
import app.ui.compose.DispatchAction
import app.ui.compose.ShopComposables.pagedList
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.DispatchLambda
import com.belneno.android.ralberix.activity.UiActionCallback
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.ui.list.EmptyListMessage
import com.belneno.android.ralberix.ui.page.LoadMoreSuspendLambda
import com.belneno.android.ralberix.ui.page.ShopCallbackHandler
import com.belneno.android.ralberix.ui.page.UiCallback
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState2
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * 两种组合槽位共用的内容类，由 [mode] 区分：
 *  - 0：按钮行，左侧「取消」/「取消订单」，中间分隔线，右侧「缴纳」/「一键缴纳」；
 *  - 其他：列表区域，列表为空时显示空态，否则显示分页列表。
 */
class PayDialogSlotContent(
    val primaryState: Any?,
    val onCancel: Any?,
    val secondaryState: Any?,
    val selectedList: Any?,
    val itemList: Any?,
    val onAction: Any?,
    val selection: Any?,
    val mode: Int,
) : (Any?, Any?, Int) -> Unit {
    /**
     * A value that doesn't fit its mode's cast throws ClassCastException during composition. For
     * example, a MutableState passed as primaryState in mode 0 fails, because there it is cast to
     * PayInfo?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Int) {
        when (mode) {
            0 -> {
                val self = a as RowScope
                val composer = b as Composer
                val changed = c
                // The composer is asked about the scope only when bits 1 and 2 of changed are both
                // clear; it adds 4 if the scope changed and 2 if not. For example, changed = 16
                // with an unchanged scope gives dirty = 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(self)) 4 else 2) else changed
                // With dirty = 18 the row is skipped if the composer permits. changed = 17 becomes
                // 19 and a changed scope gives 20; neither matches, so both recompose.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primaryState picks both labels: a null PayInfo gives 取消 and 缴纳, and a
                    // non-null one gives 取消订单 and 一键缴纳.
                    val pay = primaryState as PayInfo?
                    val cancelText = if (pay == null) "取消" else "取消订单"
                    val base = androidx.compose.ui.m_2.b
                    val cancelModifier = self.a(base, 1.0f)
                    // The replace group gives the remembered cancel handler a fixed slot position,
                    // so rememberedValue reads the same entry on every pass.
                    composer.startReplaceGroup(-944997550)
                    val payChanged = composer.changedInstance(pay)
                    val cancelCallback = onCancel as (() -> Unit)?
                    val cancelChanged = payChanged or composer.changed(cancelCallback)
                    val secondCallback = secondaryState as (() -> Unit)?
                    val hold = cancelChanged or composer.changed(secondCallback)
                    var slot = composer.rememberedValue()
                    // Besides a changed input, a remembered value identical to m_2.a also leads to
                    // building and storing a new handler.
                    if (hold || slot === androidx.compose.runtime.m_2.a) {
                        slot = DispatchAction(pay, 22, cancelCallback, secondCallback)
                        composer.updateRememberedValue(slot)
                    }
                    val holder = slot as () -> Unit
                    composer.endReplaceGroup()
                    // Both labels share the same text arguments apart from the string, color and
                    // modifier. self.a(base, 1.0f) on each keeps the two sides alike around the
                    // divider.
                    S1_2.b(
                        cancelText,
                        ClickableHelper.clickable(cancelModifier, holder, composer, 0),
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(15),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0xc00,
                        0,
                        130544
                    )
                    val dividerModifier = O0_2.n(base, 1f)
                    DividerLine(
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA")),
                        dividerModifier,
                        composer,
                        48
                    )
                    val payText = if (pay == null) "缴纳" else "一键缴纳"
                    val payModifier = self.a(base, 1.0f)
                    // Unlike the cancel handler, the pay handler is not remembered. A new
                    // UiActionCallback is built on each recomposition from the two lists, the
                    // PayInfo, the two-argument action, the selection and the fixed 9.
                    val payAction = UiActionCallback(
                        selectedList as ArrayList<Any?>,
                        itemList as ArrayList<Any?>,
                        primaryState as PayInfo?,
                        onAction as Function2<Any?, Any?, Any?>,
                        selection as kotlin.jvm.internal.v_2,
                        9
                    )
                    S1_2.b(
                        payText,
                        ClickableHelper.clickable(payModifier, payAction, composer, 0),
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F")),
                        android.support.v4.media.session.b_2.C(15),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0xc00,
                        0,
                        130544
                    )
                }
            }
            else -> {
                val self = a as BoxScope
                val composer = b as Composer
                val changed = c
                // This branch tests only bit 0 and the 16 flag. changed = 16 skips when the
                // composer allows it, while 0 or 17 always recomposes; the BoxScope receiver is
                // never compared.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primaryState must be a MutableState holding a PullUpListState2. Reading
                    // value during composition subscribes this slot, so a new list state reruns
                    // the empty check.
                    val state = primaryState as MutableState<*>
                    val empty = (state.value as PullUpListState2<*>).list.isEmpty()
                    val base = androidx.compose.ui.m_2.b
                    // The empty and list branches use replace groups with different keys.
                    // Switching between them therefore drops the other branch's slots instead of
                    // reusing them.
                    if (empty) {
                        composer.startReplaceGroup(176749859)
                        // Both branches start from b_2.o(base, 0f, -30f, 1). The empty state then
                        // passes 100f as the second value of b_2.u, while the list passes 13f as
                        // the first and third.
                        val outerModif = androidx.compose.foundation.layout.b_2.u(
                            androidx.compose.foundation.layout.b_2.o(base, 0.0f, -30f, 1),
                            0.0f,
                            100f,
                            0.0f,
                            0.0f,
                            13
                        )
                        // In this mode onCancel must be an L_2. The same object is also given to
                        // pagedList, so both states receive one instance.
                        EmptyListMessage(
                            onCancel as androidx.compose.foundation.lazy.L_2,
                            null,
                            outerModif,
                            composer,
                            0x180,
                            0x2
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1184657589)
                        val items = (state.value as PullUpListState2<*>).list
                        val finalOuterModifier = androidx.compose.foundation.layout.b_2.u(
                            androidx.compose.foundation.layout.b_2.o(base, 0.0f, -30f, 1),
                            13f,
                            0.0f,
                            13f,
                            0.0f,
                            10
                        )
                        val loadState = (state.value as PullUpListState2<*>).loadState
                        val loadingMore = (state.value as PullUpListState2<*>).loadingMore
                        // UiCallback(2) depends on no input, so it is created once and kept for as
                        // long as this slot lives.
                        composer.startReplaceGroup(176785069)
                        var itemKey = composer.rememberedValue()
                        val emptySlot = androidx.compose.runtime.m_2.a
                        if (itemKey === emptySlot) {
                            itemKey = UiCallback(2)
                            composer.updateRememberedValue(itemKey)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(176773303)
                        // secondaryState must be a HallListViewModel. The load-more and retry
                        // callbacks are each rebuilt only when that instance changes, so they stay
                        // bound to the current view model.
                        val viewModel = secondaryState as HallListViewModel
                        val vmChanged = composer.changedInstance(viewModel)
                        var onLoadMore = composer.rememberedValue()
                        if (vmChanged || onLoadMore === emptySlot) {
                            onLoadMore = LoadMoreSuspendLambda(viewModel)
                            composer.updateRememberedValue(onLoadMore)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(176800875)
                        // changedInstance is asked again for the same view model because each
                        // check stores its value in the slots of its own group.
                        val vmChangedAgain = composer.changedInstance(viewModel)
                        var onRetry = composer.rememberedValue()
                        if (vmChangedAgain || onRetry === emptySlot) {
                            onRetry = ShopCallbackHandler(1, viewModel)
                            composer.updateRememberedValue(onRetry)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(176811258)
                        // Here selectedList is a UserViewModel, itemList is a Context, and
                        // onAction and selection are MutableStates. A new view model, user view
                        // model or context rebuilds the click handler, but a new onAction or
                        // selection instance does not.
                        val userChanged = composer.changedInstance(selectedList as UserViewModel)
                        val anyChanged = composer.changedInstance(viewModel) or userChanged or composer.changedInstance(itemList as Context)
                        var onItemClick = composer.rememberedValue()
                        if (anyChanged || onItemClick === emptySlot) {
                            val clickHandler = DispatchLambda(
                                selectedList as UserViewModel,
                                secondaryState as HallListViewModel,
                                itemList as Context,
                                onAction as MutableState<*>,
                                selection as MutableState<*>
                            )
                            composer.updateRememberedValue(clickHandler)
                            onItemClick = clickHandler
                        }
                        composer.endReplaceGroup()
                        // The casts to Function1 and Function2 check only the arity, since their
                        // type arguments are erased. The two nulls and the false stay fixed for
                        // this call.
                        pagedList(
                            items,
                            finalOuterModifier,
                            onCancel as androidx.compose.foundation.lazy.L_2,
                            itemKey as Function1<Any?, Any?>,
                            loadState,
                            loadingMore,
                            onLoadMore as Function1<Any?, Any?>,
                            null,
                            null,
                            false,
                            onRetry as Function2<Any?, Any?, Any?>,
                            onItemClick as Function2<Any?, Any?, Any?>,
                            composer,
                            0xc30,
                            0x380
                        )
                        // This closes the group keyed 1184657589; the four nested callback groups
                        // were each closed before pagedList was called.
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
