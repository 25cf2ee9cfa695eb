/*
 * Provides two composables driven by a StateFlow of StoresState. ShopPopup renders a shop list
 * inside a Popup hung from a full-width box, and PopToggleButton renders a black button with a
 * store icon and, when enabled, a label taken from the same kind of state. Both collect their flow
 * separately, so each recomposes whenever it emits. Visibility is not held here: callers pass show
 * flags in and receive onShowOrHidePop, onHidePop, item-click and load-more callbacks.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.StoresState
import androidx.compose.ui.graphics.d

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.noRippleClickable
import kotlinx.coroutines.flow.StateFlow
import widget.ContentContainer

/**
 * 使用 StateFlow 来驱动弹窗的纯展示组件。
 * 它不关心搜索和数据加载的具体逻辑，只负责将状态渲染到 UI 上。
 *
 * @param storeState 商店列表的状态，封装在 StateFlow 中。
 * @param show 控制弹窗是否显示。
 * @param onShopItemClick 当用户点击列表项时触发的回调。
 * @param onLoadMore 需要加载更多时触发的回调。
 * @param onHidePop 隐藏弹窗时的回调
 */
@Composable
fun ShopPopup(
    storeState: StateFlow<StoresState>,
    show: Boolean,
    onShopItemClick: (ShopResponseData) -> Unit,
    onLoadMore: () -> Unit,
    onHidePop:()->Unit
) {
    // 观察 StateFlow，当状态变化时，Compose 会自动重组
    val uiState by storeState.collectAsState()
    // A full-width container under the selector, so the popup hangs below it; filling the height
    // as well pushed the publish page's plans below the screen.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 只有当 show 为 true 时才显示 Popup
        if (show) {
            // The popup is anchored at the bottom center of the full-width Box and contains
            // ShopSelectionList, fed with the collected state and the caller's click and load-more
            // callbacks.
            Popup(
                alignment = Alignment.BottomCenter,
                onDismissRequest = remember { { onHidePop() } },
                properties = androidx.compose.ui.window.Q_2(62, 0),
            ) {
                ShopSelectionList(
                    uiState = uiState,
                    onShopItemClick = onShopItemClick,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}

/**
 *   切换门店弹窗显示的按钮
 *   @param storeState Popup展示内容
 *   @param show 是否显示Popup
 *   @param showOrHide 切换显示隐藏
 *   @param onShowOrHidePop 显示Popup
 */
@Composable
fun PopToggleButton(
    storeState: StateFlow<StoresState>,
    show: Boolean,
    showOrHide: Boolean,
    onShowOrHidePop: () -> Unit
) {
    // This collects its flow independently of ShopPopup.
    val uiState by storeState.collectAsState()
    // The container is a 50dp-high black box with horizontal padding. Tapping it does nothing
    // unless show is true, in which case it calls onShowOrHidePop.
    ContentContainer(
        modifier = Modifier
            .height(50.dp)
            .background(androidx.compose.ui.graphics.Color.Black, o.d_2.a(8))
            .padding(horizontal = 13.dp)
            .noRippleClickable { if (show) onShowOrHidePop() },
    ) {
        Row {
            Icon(
                painter = painterResource(id = R.drawable.outline_store_24),
                contentDescription = null,
                tint = androidx.compose.ui.graphics.Color.White,
                modifier = Modifier.size(14.dp).padding(end = 3.dp)
            )
            // The label appears only when show and showOrHide are both true; otherwise the button
            // holds just the store icon.
            if (show && showOrHide) {
                // ShopUiState.of maps the raw state to Success, Error or Loading. An empty Success
                // list and Error both show the same fixed text, and Loading shows no label.
                when (val uiState = ShopUiState.of(uiState)) {
                    is ShopUiState.Success -> {
                        val response = (uiState as ShopUiState.Success).response
                        if (response.list.isEmpty()) {
                            Text(
                                text = "附近暂无门店",
                                fontSize = 12.sp,
                                color = androidx.compose.ui.graphics.Color.White,
                                maxLines = 1,
                            )
                        } else {
                            // Only the first store's name is shown; the emptiness check above
                            // guarantees that index 0 exists.
                            Text(
                                text = (uiState as ShopUiState.Success).response.list[0].storeName,
                                fontSize = 12.sp,
                                color = androidx.compose.ui.graphics.Color.White,
                                maxLines = 1,
                            )
                        }
                    }

                    is ShopUiState.Error -> Text(
                        text = "附近暂无门店",
                        fontSize = 12.sp,
                        color = androidx.compose.ui.graphics.Color.White,
                        maxLines = 1,
                    )

                    is ShopUiState.Loading -> {}
                }
            }

        }
    }
}
