/*
 * Builds the hall page as one column: a rounded top box, the action buttons, the dialog layer and
 * a permission section that hosts the pay slot content. The userScrollEnabled state switches the
 * page between two looks, a header on white or a 30 dp strip on dark gray, and it also tints the
 * button bar. Button callbacks reach the view model through BooleanSettingHandler, and tab picks
 * go through selectTab. The file-level suppression lets the code name BoxScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.ui.dialog.PayDialogSlotContent
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.filterState
import com.belneno.android.ralberix.viewmodel.selectTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jaaksi.coordinatorlayout.CoordinatorLayoutHelper
import org.jaaksi.coordinatorlayout.f

/**
 * Most parameters are only relayed. isLoading, userViewModel, context, showEventDialog and
 * selectedEvent go to PayDialogSlotContent. Scope and coordinator are used only by the top click.
 * lazyListState is shared by PermissionCheckSection and the slot content.
 */
@Composable
fun PageContent(
    viewModel: HallListViewModel,
    scope: CoroutineScope,
    coordinator: CoordinatorLayoutHelper,
    lazyListState: LazyListState,
    userScrollEnabled: State<Boolean>,
    isLoading: State<*>,
    userViewModel: UserViewModel,
    context: Context,
    showEventDialog: MutableState<Boolean>,
    selectedEvent: MutableState<String>
) {
    val listModifier = Modifier.fillMaxWidth()

    // The negative offsets below move children up only when drawn, not when measured, so each
    // child still takes its unshifted slot. For example, the header box drawn 10 dp higher still
    // reserves its full height in place.
    Column(modifier = listModifier) {
        // 顶部圆角区域，固定时换成深色背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .offset(y = (-10).dp)
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .then(
                    if (userScrollEnabled.value) {
                        // This layer is drawn over the white base background, so while user
                        // scrolling is enabled the dark gray covers it. Otherwise the second white
                        // layer changes nothing visible.
                        Modifier.background(Color.DarkGray, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    } else {
                        Modifier.background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    }
                )
        ) {
            // With scrolling disabled, the full HomeHeader is shown. Once scrolling is enabled, it
            // is swapped for a blank 30 dp strip, so the box becomes 30 dp tall.
            if (!userScrollEnabled.value) {
                HomeHeader()
            } else {
                Box(modifier = Modifier.fillMaxWidth().height(30.dp))
            }
        }

        // Read in the body during composition and passed to the action buttons as their blur flag.
        val blurBackground = viewModel.filterState().value

        // 动作按钮组
        HomeActionButtons(
            showEventDialog = userScrollEnabled.value,
            blurBackground = blurBackground,
            listModifier = Modifier
                .offset(y = (-30).dp)
                .then(if (userScrollEnabled.value) Modifier.background(Color.DarkGray) else Modifier)
                .padding(bottom = 10.dp),
            onTopClick = {
                // 筛选 pins the list under the bar (the coordinator fully collapsed), then flips
                // the filter panel (HomeDialogs) open or shut.
                scope.launch(block = CoordinatorCollapseEffect(coordinator as f, viewModel))
            },
            onFilterClick = { BooleanSettingHandler(viewModel, 2).invoke(it) },
            onManageLongPressChange = { BooleanSettingHandler(viewModel, 1).invoke(it) },
            onSortClick = { BooleanSettingHandler(viewModel, 0).invoke(it) },
            onCommentConfirm = { BooleanSettingHandler(viewModel, 3).invoke(it) }
        )

        // 首页对话框组
        HomeDialogs(
            viewModel = viewModel,
            backgroundColor = Color.DarkGray,
            loginRowModifier = Modifier.offset(y = (-30).dp)
        )

        // 权限检查区
        PermissionCheckSection(
            listModifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onTabSelected = { viewModel.selectTab(it) },
            lazyListState = lazyListState
        ) {
            // PayDialogSlotContent returns a composable lambda. That lambda is called right here
            // with BoxScopeInstance as its receiver, currentComposer and 0, so the slot content
            // composes inside this block.
            PayDialogSlotContent(
                isLoading,
                lazyListState,
                viewModel,
                userViewModel,
                context,
                showEventDialog,
                selectedEvent,
                1
            )(BoxScopeInstance, currentComposer, 0)
        }
    }
}
