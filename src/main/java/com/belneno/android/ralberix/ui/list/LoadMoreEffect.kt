@file:JvmName("LoadMoreEffect")

package com.belneno.android.ralberix.ui.list
import androidx.compose.foundation.lazy.j

import androidx.compose.foundation.lazy.L_2
import kotlinx.coroutines.flow.Flow
import state.LoadState

/**
 * 上拉加载更多的副作用效果
 *
 * 监听 lazyListState 的布局信息流，交给 LoadMoreCollector 判断是否触发加载更多。
 *
 * @param lazyListState          列表状态，用于监听列表位置
 * @param hasMore               是否还有更多数据
 * @param loadState             当前加载状态
 * @param loadMoreData          加载更多数据的回调
 */
suspend fun LoadMoreEffect(
    lazyListState: L_2,
    hasMore: Boolean,
    loadState: LoadState,
    loadMoreData: suspend () -> Unit
) {
    // Each read of lazyListState.j() inside the lambda feeds the flow, so the collector sees
    // layout changes as they happen.
    val layoutInfo: Flow<*> = kotlinx.coroutines.flow.g.h(androidx.compose.runtime.c_2.t { lazyListState.j() })

    // hasMore and loadState are captured once per call. The collector does not see newer values
    // unless this effect is restarted.
    layoutInfo.collect(LoadMoreCollector(hasMore, loadState, loadMoreData as Function1<Any?, Any?>, 0))
}

/** The layout info the effect's flow reads (LazyListAction 2). */
fun getLayoutInfo(lazyListState: androidx.compose.foundation.lazy.LazyListState): androidx.compose.foundation.lazy.LazyListLayoutInfo =
    lazyListState.layoutInfo
