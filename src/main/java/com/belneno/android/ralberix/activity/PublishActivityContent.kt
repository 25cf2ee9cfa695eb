/*
 * Builds the Compose screen where a user picks an activity template and publishes it for the
 * current store. It reads `uiState` from `activity.firstViewModel` and renders a store selector, a
 * store popup, a list of cards and a manual-publish link. Dialogs are opened and closed through
 * remembered boolean flags. Any action that needs a store first checks `uiState.currentStore`;
 * without a store it opens the no-store dialog, which leads to settling in through a result
 * launcher. Publishing from a card opens a freeze dialog whose choices call `publishWithFreeze` or
 * `publishWithoutFreeze`, and their callbacks can raise the conflict or low-balance dialogs.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.activity.PopToggleButton as ShopSelector
import androidx.compose.ui.graphics.d

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.ClickableHelper
import com.belneno.android.ralberix.common.ConfirmDialog
import widget.ComposeTextKit
import widget.SpacerSize

/**
 * Keeps a reference to the hosting activity so every callback can reach its navigation methods,
 * its publish methods and `firstViewModel`.
 */
class PublishActivityContent(val activity: PublishHuoDongActivity) {
    companion object {
        @JvmStatic
        fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
            flag.value = value
        }
    }

    @Composable
    fun Content() {
        val context = LocalContext.current
        // Remembered outside the Column so the no-store dialog is composed above the main content.
        // The store selector, a card's publish action and the manual link all set it to true.
        var showNoStoreDialog = remember { mutableStateOf(false) }
        // Keyed on Unit, so the block runs once when `Content` enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            LoadViewModelCoroutine(activity, null).invoke(this, kotlin.coroutines.Continuation<Unit>(coroutineContext) {})
        }
        // The launcher is registered during composition and remembered. Whatever result the
        // settle-in screen returns is passed straight to `onSettleInResult`.
        val launcherToShopDetail = rememberLauncherForActivityResult(
            contract = androidx.fragment.app.U_2(6)
        ) {
            // 入驻页面返回后交给activity处理
            activity.onSettleInResult(it)
        }

        // Confirm hands the launcher to `toSettleIn` and clears the flag, so the dialog is gone
        // when the user returns. Dismiss and cancel only clear it.
        if (showNoStoreDialog.value) {
            ConfirmDialog(
                title = "当前无店铺",
                content = "在发布活动前，您需要先入驻一个店铺，是否前往入驻",
                label = "前往入驻",
                onConfirm = {
                    activity.toSettleIn(launcherToShopDetail)
                    setFlag(showNoStoreDialog, false)
                },
                onDismiss = {
                    showNoStoreDialog.value = false
                },
                onCancel = {
                    showNoStoreDialog.value = false
                }
            )
        }

        // here is the main content
        Column {
            ComposeTextKit.showTitledCard(
                title = "发布活动",
                color = androidx.compose.ui.graphics.Color.White,
            )

            // Holds a position in `uiState.huoDongList`, so the first card starts selected. It is
            // not reset when the list changes: after a shrink from 5 items to 2, an index of 4
            // matches no card and none looks selected.
            var selectedIndex = remember {
                mutableIntStateOf(0)
            }
            SpacerSize(height = 12f, null)

            // This is a delegated read, so the click lambdas below see the most recent emitted
            // state when they run, not the state from when they were created.
            val uiState by activity.firstViewModel.uiStateFlow.collectAsState()

            // Stores the percent a card reports on publish, so `publishWithFreeze` and
            // `toRecharge` get the same value. For example, a card that reports 0.4 sends 0.4 to
            // both.
            var scrollPercent = remember { mutableFloatStateOf(0f) }
            // Each flag gates one dialog below. They survive recomposition but start over if this
            // block leaves composition.
            val showConfirmFreeze = remember { mutableStateOf(false) }
            val showConflictedActivity = remember { mutableStateOf(false) }
            val showPointsNotEnough = remember { mutableStateOf(false) }
            // Empty until `onPointsNotEnough` fills it. It is then passed unchanged to
            // `toRecharge`.
            val rechargeAmount = remember { mutableStateOf("") }
            val conflictMessage = remember { mutableStateOf("") }
            val shopMenuExpanded = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // 当前店铺，没有店铺时提示入驻
                ShopSelector(activity.firstViewModel.uiStateFlow, true, shopMenuExpanded.value) {
                    // With no store, the menu is never expanded and the user is offered settling
                    // in instead.
                    if (uiState.currentStore == null) {
                        showNoStoreDialog.value = true
                    } else {
                        shopMenuExpanded.value = true
                    }
                }
                // Its visibility follows `shopMenuExpanded`. Picking a store updates the view
                // model and then closes the menu. The add-store action navigates without closing
                // it, and the last lambda closes it on outside dismissal.
                ShopPopup(
                    activity.firstViewModel.uiStateFlow,
                    shopMenuExpanded.value,
                    { store ->
                        activity.firstViewModel.selectStore(store)
                        shopMenuExpanded.value = false
                    },
                    { activity.toAddStore() },
                    { shopMenuExpanded.value = false }
                )
                SpacerSize(height = 19f, null)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(11.dp)) {
                    // Items are keyed by position only, so selection and publish callbacks refer
                    // to whichever template sits at that index.
                    itemsIndexed(uiState.huoDongList) { index, huoDong ->
                        HuoDongCard(
                            huoDong = huoDong,
                            selected = selectedIndex.intValue == index,
                            onSelect = { selectedIndex.intValue = index },
                            onPublish = { percent ->
                                if (uiState.currentStore == null) {
                                    showNoStoreDialog.value = true
                                } else {
                                    // The view model records the chosen template before the freeze
                                    // dialog opens, so the publish call that follows works on this
                                    // item.
                                    activity.firstViewModel.selectHuoDong(context, huoDong)
                                    scrollPercent.floatValue = percent
                                    showConfirmFreeze.value = true
                                }
                            }
                        )
                    }
                }
                SpacerSize(height = 15f, null)
                ///////////////////////////////////////////
                /////////// 激励用户修改内容 ~~~~~~~~~~~~~~~
                ///////////////////////////////////////////
                Text(
                    text = "没有满意的活动？发布前可以修改哦！",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 13.dp),
                    style = LocalTextStyle.current.copy(
                        color = Color(0xFFA2A2A2),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                )
                SpacerSize(height = 8f, null)
                Text(
                    text = "试试手动发布→",
                    modifier = ClickableHelper.Clickable(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 13.dp)
                    ) {
                        // The same store guard as the selector: without a store, the no-store
                        // dialog opens instead of navigating.
                        if (uiState.currentStore == null) {
                            showNoStoreDialog.value = true
                        } else {
                            // Starts the manual publishing screen with no extras and without
                            // waiting for a result.
                            context.startActivity(Intent(context, FabuByHandActivity::class.java))
                        }
                    },
                    style = LocalTextStyle.current.copy(
                        color = Color(0xFFFF2B29),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                )
                ///////////////////////////////////////////
                /////////// 积分冻结确认框 ~~~~~~~~~~~~~~~~
                ///////////////////////////////////////////
                if (showConfirmFreeze.value) {
                    // There are three outcomes: confirm freezes the balance and publishes, dismiss
                    // publishes without freezing, and cancel only closes. Each one clears the flag
                    // first, so a dialog raised by a callback is not stacked under this one.
                    ConfirmDialog(
                        title = "确认发布",
                        content = "在发布任务前，需要先冻结账户中对应的余额哦，" +
                                "若没有完全销单，剩下的余额会解除冻结，可以随时提现。",
                        label = "确认冻结",
                        cancelLabel = "暂不冻结",
                        onConfirm = {
                            // 立即冻结
                            showConfirmFreeze.value = false
                            activity.publishWithFreeze(
                                uiState,
                                scrollPercent.floatValue,
                                onConflict = { message ->
                                    conflictMessage.value = message
                                    showConflictedActivity.value = true
                                },
                                onPointsNotEnough = { amount ->
                                    rechargeAmount.value = amount
                                    showPointsNotEnough.value = true
                                }
                            )
                        },
                        onDismiss = {
                            // 延后冻结
                            showConfirmFreeze.value = false
                            activity.publishWithoutFreeze(uiState) { message ->
                                conflictMessage.value = message
                                // Both publish paths share this conflict dialog and show the
                                // message they pass back.
                                showConflictedActivity.value = true
                            }
                        },
                        onCancel = {
                            // 取消
                            showConfirmFreeze.value = false
                        },
                    )
                }
                ///////////////////////////////////////////
                ///////////// 余额不足的提示窗口 ~~~~~~~~~
                ///////////////////////////////////////////
                if (showPointsNotEnough.value) {
                    // Confirm closes the dialog and forwards the recorded recharge amount and
                    // scroll percent to `toRecharge`. The other two buttons only close it.
                    ConfirmDialog(
                        title = "余额不足",
                        content = "您的账户余额不足，无法发布活动，是否前往充值。",
                        label = "前往充值", cancelLabel = "取消",
                        onConfirm = {
                            showPointsNotEnough.value = false
                            activity.toRecharge(rechargeAmount.value, scrollPercent.floatValue)
                        },
                        onDismiss = { showPointsNotEnough.value = false },
                        onCancel = { showPointsNotEnough.value = false },
                    )
                }
                ///////////////////////////////////////////
                ///////////// 活动撞车的情况 ~~~~~~~~~~~~~
                ///////////////////////////////////////////
                if (showConflictedActivity.value) {
                    // Shows whatever text the last conflict callback stored. Every button just
                    // closes the dialog.
                    ConfirmDialog(
                        title = "活动冲突",
                        content = conflictMessage.value,
                        label = "确认", cancelLabel = "取消",
                        onConfirm = { showConflictedActivity.value = false },
                        onDismiss = { showConflictedActivity.value = false },
                        onCancel = { showConflictedActivity.value = false },
                    )
                }
            }
        }
    }
}
