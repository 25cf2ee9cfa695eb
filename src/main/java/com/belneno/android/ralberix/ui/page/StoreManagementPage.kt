/*
 * Builds the shop-management screen in Compose: a row of review-status chips, a row of platform
 * tabs with counts, an optional card for the failed-review state, and a pull-to-refresh shop list,
 * with an upload button floating over the bottom. Chip and tab taps update local selection state
 * and forward a code to StoreManageViewModel, which supplies the state read back here as
 * managerShopInfo. Deleting goes through two steps: the list callback stores the row position and
 * opens a confirm dialog, and only the dialog's confirm action asks the view model to delete. Each
 * time the lifecycle resumes, getOtherShopInfo is called again.
 */
@file:JvmName("StoreManagementPage")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.modifyShopInfo
import com.belneno.android.ralberix.viewmodel.deleteShopById
import com.belneno.android.ralberix.viewmodel.onTabItemSelected
import com.belneno.android.ralberix.viewmodel.onTabStatusItemSelected
import com.belneno.android.ralberix.viewmodel.refreshShopByStatus
import com.belneno.android.ralberix.viewmodel.getOtherShopInfo
import com.belneno.android.ralberix.viewmodel.storeStatus
import com.belneno.android.ralberix.viewmodel.taobaoCount
import com.belneno.android.ralberix.viewmodel.meituanCount
import com.belneno.android.ralberix.viewmodel.allCount
import com.belneno.android.ralberix.viewmodel.shopInfo
import com.belneno.android.ralberix.ui.page.ShopTabItem as SectionTitle
import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.activity.StatusChipItem
import com.belneno.android.ralberix.activity.UploadActivity
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import composekit.ComposeTextKit.showTitledCard
import app.ui.cards.SpacerSize
import app.ui.cards.Row as CardRow
import state.LoadState

// Forwards resume/pause events of the current lifecycle owner to the callbacks
@Composable
fun bindLifecycleObserver(onResume: () -> Unit, onPause: () -> Unit = {}) {
    // The effect is keyed on the owner, so a new owner removes the old observer and registers a
    // new one; onResume and onPause are captured when the effect starts, not on each
    // recomposition.
    val lifeCycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> {}
            }
        }
        // Adding an observer to a lifecycle already past RESUMED still delivers the catch-up
        // events, so onResume also fires right after the first composition, not only on later
        // returns to the screen.
        val lifecycle = lifeCycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops callbacks from reaching a screen that has
            // left composition.
            lifecycle.removeObserver(observer)
        }
    }
}


@Composable
fun StoreManagementContent(
    viewModel: StoreManageViewModel,
) {
    // Read once per composition; the tab titles below call getManagerShopInfoState again to get
    // the counts.
    val managerShopInfo = viewModel.getManagerShopInfoState()
    // Platform tab index from 0 to 3, matching the codes passed to onTabItemSelected.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Starts at 1, so the 审核通过 chip is highlighted first; the chips use indexes 0 to 3 locally but
    // send 1 to 4 to the view model.
    val selectedTabStatus = remember { mutableIntStateOf(1) }
    val showStoreCardDetail = remember { mutableStateOf(false) }
    val showRecruitCardDetail = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    // Row position of the shop waiting for delete confirmation, written by deleteStoreByShopId
    // just before the dialog opens.
    val curPosition = remember { mutableIntStateOf(0) }

    bindLifecycleObserver(
        onResume = {
            //加载其他店铺信息
            viewModel.getOtherShopInfo()
        }
    )


    // The dialog exists only while showDialog is true, and all three of its actions set it back to
    // false.
    if (showDialog.value) {

        // The shop id is looked up in the current shopInfo list at confirm time, using the
        // position stored when the delete was requested.
        ConfirmDialog(
            title = "警告",
            label = "确认",
            cancelLabel = "取消",
            content = "一旦删除您只能重新上传店铺信息",
            onConfirm = {
                viewModel.deleteShopById(
                    managerShopInfo.shopInfo[curPosition.intValue].id
                )
                showDialog.value = false
            },
            onDismiss = { showDialog.value = false },
            onCancel = { showDialog.value = false })
    }

    val scrollState = rememberLazyListState()

    Box(
        Modifier
            .fillMaxSize(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            showTitledCard(
                title = "管理店铺",
                color = Color.White
            )
            Row(
                Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .background(
                        color = Color.White
                    )
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Each chip sets its local index and sends that index plus one, for example
                    // 审核中 at index 0 sends 1 and 已删除 at index 3 sends 4.
                    StatusChipItem("审核中", selectedTabStatus.intValue == 0) {
                        selectedTabStatus.intValue = 0
                        viewModel.onTabStatusItemSelected(1)
                    }
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    StatusChipItem("审核通过", selectedTabStatus.intValue == 1) {
                        selectedTabStatus.intValue = 1
                        viewModel.onTabStatusItemSelected(2)
                    }
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    StatusChipItem("审核失败", selectedTabStatus.intValue == 2) {
                        selectedTabStatus.intValue = 2
                        viewModel.onTabStatusItemSelected(3)
                    }
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    StatusChipItem("已删除", selectedTabStatus.intValue == 3) {
                        selectedTabStatus.intValue = 3
                        viewModel.onTabStatusItemSelected(4)
                    }
                }
            }
            Row(
                Modifier
                    .padding(12.dp, 9.dp, 12.dp, 8.dp)
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                    )
                    .padding(14.dp, 13.dp, 30.dp, 1.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The title is the label plus the formatted count; a null count leaves just the
                // label, a count of 0 also gives just "全部", and a count of 12 gives "全部(12)".
                SectionTitle(
                    title = "全部" + (viewModel.getManagerShopInfoState().allCount?.let {
                        formatCount(it)
                    } ?: ""),
                    isSelected = selectedTab.intValue == 0,
                    onClick = {
                        selectedTab.intValue = 0
                        viewModel.onTabItemSelected(0)
                    }
                )
                SectionTitle(
                    title = "美团" + (viewModel.getManagerShopInfoState().meituanCount?.let {
                        formatCount(it)
                    } ?: ""),
                    isSelected = selectedTab.intValue == 1,
                    onClick = {
                        selectedTab.intValue = 1
                        viewModel.onTabItemSelected(1)
                    }
                )
                SectionTitle(
                    title = "淘宝闪购" + (viewModel.getManagerShopInfoState().taobaoCount?.let {
                        formatCount(it)
                    } ?: ""), isSelected = selectedTab.intValue == 2, onClick = {
                        selectedTab.intValue = 2
                        viewModel.onTabItemSelected(2)
                    })
                // Same pattern as the tabs above, with jdCount and code 3.
                SectionTitle(
                    title = "京东" + (viewModel.getManagerShopInfoState().jdCount?.let {
                        formatCount(it)
                    } ?: ""), isSelected = selectedTab.intValue == 3, onClick = {
                        selectedTab.intValue = 3
                        viewModel.onTabItemSelected(3)
                    })
            }
            // The failed-review card appears only when storeStatus is 3, the same code the 审核失败
            // chip sends.
            if (managerShopInfo.storeStatus == 3) {
                // Tapping the card's action calls modifyShopInfo; toggling its detail flips
                // showRecruitCardDetail and always sets showStoreCardDetail to false.
                CardRow(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 13.dp),
                    content = {
                        StoreAuditFailedCard(
                            showHeader = showRecruitCardDetail.value,
                            onClick = {
                                viewModel.modifyShopInfo()
                            },
                            setShowDetail = {
                                showRecruitCardDetail.value = !showRecruitCardDetail.value
                                showStoreCardDetail.value = false
                            },
                        )
                    }
                )

                // Keeps an 8dp gap between the failed-review card and the list, and only exists
                // when the card does.
                SpacerSize(targetHeight = 8.dp)
            }
            // The refresh indicator follows loadState, so it spins for as long as the view model
            // reports LOADING, and pulling calls refreshShopByStatus with true.
            PullRefreshBox(
                refreshing = managerShopInfo.loadState == LoadState.LOADING,
                onRefresh = { viewModel.refreshShopByStatus(true) },
            ) {
                // deleteStoreByShopId does not delete anything; it only records the position and
                // opens the confirm dialog handled above.
                ApplicationListContent(
                    storeStatus = managerShopInfo.storeStatus,
                    shopList = managerShopInfo.shopInfo,
                    listState = scrollState,
                    deleteStoreByShopId = { position ->
                        curPosition.intValue = position
                        showDialog.value = true
                    },
                    context = context,
                    state = managerShopInfo
                )
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top of the list and pinned
        // to the bottom center, 80dp above the edge.
        TextButton(
            onClick = {
                context.startActivity(Intent(context, UploadActivity::class.java))
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(start = 13.dp, end = 13.dp, bottom = 80.dp)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color("#FF4A47".toColorInt()),
                            Color("#FF2423".toColorInt()),
                        )
                    ),
                    shape = RoundedCornerShape(22.5.dp)
                )
                .fillMaxWidth(1f)
        ) {
            Text(
                text = "上传店铺",
                color = Color.White,
                fontSize = 16.sp,
                style = TextStyle(
                    fontStyle = FontStyle.Normal,
                    letterSpacing = 0.sp
                ),
                modifier = Modifier

            )
        }
    }
}

// Count suffix for a tab title: empty for zero, otherwise "(count)"
fun formatCount(count: Int): String {
    // A zero count gives an empty suffix, so the tab shows its bare label instead of "(0)".
    if (count == 0) {
        return ""
    }
    return "($count)"
}
