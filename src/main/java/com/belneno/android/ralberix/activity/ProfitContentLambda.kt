/*
 * Draws one of four sections, chosen by kind, from four untyped arguments that each branch casts
 * to the types it needs. A wrong type for the chosen kind throws ClassCastException during
 * composition. The second overload wraps a call in a composable lambda with kind last, so a caller
 * can pass it as content.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.getUiState
import com.belneno.android.ralberix.viewmodel.index
import com.belneno.android.ralberix.viewmodel.StableConstants
import com.belneno.android.ralberix.viewmodel.finished
import com.belneno.android.ralberix.viewmodel.list
import androidx.compose.ui.graphics.d

import actions.LaunchAction
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import callbacks.SimpleAction
import com.belneno.android.ralberix.ComposableSlots
import com.belneno.android.ralberix.ui.list.PullUpList
import com.belneno.android.ralberix.ui.page.HideLoadingCoroutine
import com.belneno.android.ralberix.ui.page.ShopActivityList
import com.belneno.android.ralberix.ui.page.UiCallback
import com.belneno.android.ralberix.ui.profit.ProfitLoadSuspend
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel as ShopActivityViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import common.rememberModelPainter
import kotlinx.collections.immutable.toPersistentList

/**
 * Composable content shared by several screens; [kind] selects which section is drawn.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ProfitContentLambda(
    kind: Int,
    payload: Any?,
    launcher: Any?,
    contextOrState: Any?,
    callbackState: Any?
) {
    // Kinds 0, 1 and 2 each have a branch, and every other value falls through to the pull-up
    // list.
    when (kind) {

        0 -> {
            // Kind 0 expects payload to be a snapshot list of image models, launcher to be a
            // result launcher, and the last two arguments to be mutable states.
            val images = payload as SnapshotStateList<*>
            val count = images.size
            // Each selected image gets a 71 dp thumbnail. For three images, indexes 0 to 2 are
            // drawn, with descriptions "Selected Image 0" to "Selected Image 2".
            for (index in 0 until count) {
                Box(Modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
                    Image(
                        painter = rememberModelPainter(images[index]),
                        contentDescription = "Selected Image $index",
                        modifier = Modifier.size(71.dp).clip(RoundedCornerShape(6)),
                        contentScale = androidx.compose.ui.layout.l_2.a
                    )
                }
            }
            // After the thumbnails comes one extra tile that starts the launcher, so an empty list
            // still shows the add tile.
            Box(Modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
                val painter = painterResource(2131689575)
                val pickLauncher = launcher as ManagedActivityResultLauncher<*, *>
                // The launch action is rebuilt only when the launcher object changes. States
                // passed later with the same launcher are not picked up.
                val onClick = remember(pickLauncher) {
                    LaunchAction(
                        pickLauncher,
                        contextOrState as MutableState<*>,
                        callbackState as MutableState<*>,
                        8
                    )
                }
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(71.dp).clickable(onClick = onClick),
                    contentScale = androidx.compose.ui.layout.l_2.a
                )
            }
        }

        // Kind 1 puts the shop-mode dialog content on a white surface with rounded corners. It
        // expects a list of strings, a no-argument callback, a Context and a String.
        1 -> {
            Surface(
                shape = RoundedCornerShape(12),
                color = androidx.compose.ui.graphics.Color.White
            ) {
                ShopModeDialogContent(
                    payload as List<String>,
                    launcher as () -> Unit,
                    contextOrState as Context,
                    callbackState as String
                )
            }
        }

        // Kind 2 reads list, index, loadState and finished from the store view model's UI state.
        // It passes them to the shop activity list along with the pay and user view models.
        2 -> {
            val viewModel = contextOrState as ShopActivityViewModel
            val list = viewModel.getUiState().list
            val index = viewModel.getUiState().index
            val onItemClick = remember { UiCallback(14) }
            val loadState = viewModel.getUiState().loadState
            val finished = viewModel.getUiState().finished
            // The load-more action is remembered per view model. The item-click and retry actions
            // are remembered once, with no keys.
            val onLoadMore = remember(viewModel) { HideLoadingCoroutine(viewModel, null) }
            val onRetry = remember { SimpleAction(16) }
            ShopActivityList(
                payload as PayViewModel,
                launcher as UserViewModel,
                viewModel,
                list,
                index,
                callbackState as LazyListState,
                onItemClick,
                loadState,
                finished,
                onLoadMore,
                onRetry,
                null
            )
        }

        else -> {
            // The default branch takes the list state from contextOrState, and launcher is the
            // scroll state for the list.
            val state = contextOrState as MutableState<PullUpListState>
            // The list is copied into a persistent list on every recomposition of this branch.
            val list = state.value.list.toPersistentList()
            val loadState = state.value.loadState
            val hasMore = state.value.hasMore
            val viewModel = payload as StableConstants
            // The load action is rebuilt only when the StableConstants instance changes.
            val onLoad = remember(viewModel) { ProfitLoadSuspend(viewModel, null) }
            val onRetry = remember { SimpleAction(16) }
            // The header callback is passed into each item's slot, so every row shares the same
            // callback.
            val onHeaderClick = callbackState as () -> Unit
            PullUpList(
                list,
                loadState,
                hasMore,
                onLoad,
                onRetry,
                { item: Any? -> ComposableSlots(onHeaderClick, 8)(item) },
                Modifier.padding(start = 13.dp, top = 7.dp, end = 13.dp),
                launcher as LazyListState,
                null
            )
        }
    }
}

/**
 * The content as the compiled callers build it, the kind last (ProfitScreen: the profit list,
 * kind 3, as the loading dialog's content): a composable lambda drawing [ProfitContentLambda].
 */
internal fun ProfitContentLambda(
    payload: Any?,
    launcher: Any?,
    contextOrState: Any?,
    callbackState: Any?,
    kind: Int
): @Composable () -> Unit = { ProfitContentLambda(kind, payload, launcher, contextOrState, callbackState) }
