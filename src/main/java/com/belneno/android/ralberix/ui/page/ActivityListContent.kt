/*
 * Renders the body of an activity list inside a box and chooses between an empty-list message and
 * a paged item list from the current uiState. Each call reads uiState afresh, so a new
 * PullUpListState value switches branches on the next recomposition. The list branch remembers one
 * load task per activityViewModel instance and builds item rows from CouponItemContent with both
 * view models and the context. Every startReplaceGroup is matched by an endReplaceGroup in the
 * same branch, and the composer's slot table depends on that nesting.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.L_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.ui.list.EmptyListMessage
import com.belneno.android.ralberix.ui.list.ItemList
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.UserViewModel

class ActivityListContent(
    @JvmField val uiState: MutableState<PullUpListState>,
    @JvmField val listState: L_2,
    @JvmField val activityViewModel: CouponViewModel,
    @JvmField val sessionViewModel: UserViewModel,
    @JvmField val context: Context
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        // When the flags in p3 mark the inputs as unchanged and the composer allows skipping, the
        // previous output is kept and no state is read.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Each branch opens a group with its own key, so switching between empty and non-empty
            // replaces the content instead of reusing the other branch's slots.
            if ((uiState.value).items.isEmpty()) {
                p2.startReplaceGroup(1477926751)
                val modifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.ui.m_2.b,
                    0.0f,
                    100f,
                    0.0f,
                    0.0f, 13
                )
                EmptyListMessage(
                    listState, "暂时没有活动\n先看看其他的吧~", modifier, p2, 432, 0
                )
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(1477938571)
                val items = (uiState.value).items
                val pageInfo = (uiState.value).loadState
                val hasMore = (uiState.value).hasMore
                p2.startReplaceGroup(1477944895)
                val viewModel = activityViewModel
                val changed = p2.changedInstance(viewModel)
                var loadTask: Any? = p2.rememberedValue()
                // A new ActivityLoadTask is made when the view model instance differs or the slot
                // holds m_2.a, so the task never keeps an older view model.
                if (changed || loadTask === androidx.compose.runtime.m_2.a) {
                    loadTask = ActivityLoadTask(viewModel, null)
                    p2.updateRememberedValue(loadTask)
                }
                @Suppress("UNCHECKED_CAST")
                val invoke = loadTask as suspend () -> Unit
                p2.endReplaceGroup()
                // The item body wraps a CouponItemContent under a fixed key, so every row shares
                // the same view models and context.
                ItemList(
                    items,
                    pageInfo,
                    hasMore,
                    invoke, null, null,
                    androidx.compose.runtime.internal.g.e(
                        197206089, CouponItemContent(
                            viewModel, sessionViewModel, context
                        ), p2
                    ),
                    null, null, null, null, null, listState, false, null, false, p2, 1572864, 0, 61360
                )
                p2.endReplaceGroup()
            }
        }
    }
}
