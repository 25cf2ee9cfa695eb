@file:JvmName("ScrollProgressCollector")

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.distinctUntilChanged
import screen.densityScale

suspend fun AnimationCollector(
    lazyListState: LazyListState,
    itemWidth: MutableState<Dp>,
    progress: MutableFloatState
) {
    // Emits on every layout change, skipping repeats of an equal layoutInfo.
    snapshotFlow { lazyListState.layoutInfo }
        .distinctUntilChanged()
        .collect {
            // 计算滚动进度
            val width = itemWidth.value.value * densityScale()
            // A width of zero or below would divide by zero, so progress keeps its last value
            // until a width is known.
            if (width > 0f) {
                // Example: an offset of 50 px over a width value of 200 gives progress 0.25. This
                // divides pixels by the Dp width converted to pixels.
                progress.floatValue = lazyListState.firstVisibleItemScrollOffset / width
            }
        }
}

/** The layout info that AnimationCollector's snapshotFlow reads (called from Java, LazyListAction). */
fun layoutInfoOf(lazyListState: LazyListState): LazyListLayoutInfo = lazyListState.layoutInfo
