@file:JvmName("LazyInfoMembers_2")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollableState

// Members of LazyListLayoutInfo / LazyListItemInfo / LazyListState called by their shrunk names
// from Kotlin (the picker item content of the dialogs).

/** LazyListLayoutInfo.visibleItemsInfo */
fun LazyListLayoutInfo.i(): List<LazyListItemInfo> = visibleItemsInfo

/** LazyListItemInfo.offset */
fun LazyListItemInfo.c(): Int = offset

/** LazyListItemInfo.size */
fun LazyListItemInfo.b(): Int = size

/** The list state as the ScrollableState it is (read as the field `h`). */
val LazyListState.h: ScrollableState
    get() = this

/** ScrollableState.isScrollInProgress */
fun ScrollableState.b(): Boolean = isScrollInProgress
