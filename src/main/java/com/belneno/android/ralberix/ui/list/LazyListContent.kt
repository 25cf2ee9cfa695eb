package com.belneno.android.ralberix.ui.list
import androidx.compose.foundation.lazy.c
import androidx.compose.foundation.lazy.b

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.RetryRow
import state.LoadState
import slots.ContentSlot

/**
 * 分页列表内容构建函数
 *
 * 将头部、空状态或数据列表、底部、页脚组装为 LazyColumn 内容作用域。
 *
 * ## 内容构成
 * - **头部**：headerContent
 * - **空状态**：当 items 为空时显示空状态内容
 * - **数据列表**：按顺序渲染每项
 * - **底部**：footerContent
 * - **页脚**：
 *   - 加载中：分隔线（由 showLoading 控制）
 *   - 无更多：自定义无更多内容，或提示文字（由 showHint 控制）
 *   - 加载失败：错误提示 + 重试
 *
 * @param items             数据列表
 * @param loadState         当前分页加载状态
 * @param headerContent     列表头部内容
 * @param emptyContent      空状态自定义内容
 * @param emptyMessage      空状态及无更多时的提示文案
 * @param itemRenderer      数据项渲染器
 * @param footerContent     列表底部内容
 * @param errorMessage      加载失败时展示的文本
 * @param onRetry           重试回调
 * @param noMoreContent     无更多数据自定义内容，为 null 时按 showHint 展示提示
 * @param showHint          已无更多数据时是否展示提示文字
 * @param showLoading       加载中时是否展示分隔线
 */
class LazyListContent(
    private val items: List<Any>,
    private val loadState: LoadState,
    private val headerContent: ((Composer, Int) -> Unit)?,
    private val emptyContent: ((Composer, Int) -> Unit)?,
    private val emptyMessage: String,
    private val itemRenderer: androidx.compose.runtime.internal.f,
    private val footerContent: ((Composer, Int) -> Unit)?,
    private val errorMessage: String,
    private val onRetry: () -> Unit,
    private val noMoreContent: ((Composer, Int) -> Unit)?,
    private val showHint: Boolean,
    private val showLoading: Boolean,
) : Function1<Any?, Any?> {

    /**
     * The order of the scope calls below sets the final row order: header, then the empty state or
     * the items, then the footer, then the load-state footer row.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope

        // ===== 自定义头部 =====
        scope.b(androidx.compose.runtime.internal.f(SlotContent(headerContent, 0), 2070579482, true))

        // ===== 空状态/数据列表 =====
        if (items.isEmpty()) {
            // When the list is empty, this single slot replaces the items block, and the items
            // renderer is never called.
            scope.b(
                androidx.compose.runtime.internal.f(ContentSlot(13, emptyContent, emptyMessage), 1656796021, true)
            )
        } else {
            // 列表
            scope.c(
                items.size,
                ContentTypeSelector(NullContentType, items),
                androidx.compose.runtime.internal.f(IndexedItemContent(items, itemRenderer), -632812321, true)
            )
        }

        //列表底部
        scope.b(androidx.compose.runtime.internal.f(SlotContent(footerContent, 1), 1329900881, true))

        // ===== 页脚 =====
        when (loadState) {
            // For NO_MORE, the status row receives the same items list, so it can decide for
            // itself whether to show anything when the list is empty.
            LoadState.NO_MORE -> scope.b(
                androidx.compose.runtime.internal.f(
                    StatusRowContent(noMoreContent, items, showHint, emptyMessage),
                    2032662395,
                    true
                )
            )

            // For LOADING, the divider is built in mode 0, so it only appears when showLoading is
            // true.
            LoadState.LOADING -> scope.b(
                androidx.compose.runtime.internal.f(DividerContent(0, showLoading), -2112163558, true)
            )

            // For ERROR, the retry row gets onRetry directly; this function never invokes it
            // itself.
            LoadState.ERROR -> scope.b(
                androidx.compose.runtime.internal.f(RetryRow(errorMessage, onRetry, 1), 841314578, true)
            )

            else -> {}
        }
        // Any other load state adds no footer row at all.
        return Unit
    }
}
