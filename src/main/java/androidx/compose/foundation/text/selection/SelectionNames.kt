@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.TextLayoutResult

// foundation text-selection classes and members under their compiled names (read by the merged
// SelectionAdjustment copy in app/dispatch/ConfigViewModel.kt). The classes are internal to
// foundation, so these names are internal to the app module.

/** SelectionLayout */
internal typealias M_2 = SelectionLayout

/** CrossStatus */
internal typealias h_2 = CrossStatus

/** SelectableInfo */
internal typealias j_2 = SelectableInfo

/** Selection.AnchorInfo */
internal typealias k_2 = Selection.AnchorInfo

/** Selection */
internal typealias l_2 = Selection

/** SelectionLayout.currentInfo */
internal val SelectionLayout.d: SelectableInfo
    get() = currentInfo

/** SelectionLayout.crossStatus */
internal fun SelectionLayout.b(): CrossStatus = crossStatus

/** SelectionLayout.isStartHandle */
internal val SelectionLayout.b: Boolean
    get() = isStartHandle

/** SelectionLayout.previousSelection */
internal val SelectionLayout.c: Selection?
    get() = previousSelection

/** SelectableInfo.anchorForOffset(offset) */
internal fun SelectableInfo.a(offset: Int): Selection.AnchorInfo = anchorForOffset(offset)

/** SelectableInfo.rawStartHandleOffset */
internal val SelectableInfo.a: Int
    get() = rawStartHandleOffset

/** SelectableInfo.rawEndHandleOffset */
internal val SelectableInfo.b: Int
    get() = rawEndHandleOffset

/** SelectableInfo.textLayoutResult */
internal val SelectableInfo.d: TextLayoutResult
    get() = textLayoutResult

/** Selection.start */
internal val Selection.a: Selection.AnchorInfo
    get() = start

/** Selection.end */
internal val Selection.b: Selection.AnchorInfo
    get() = end

/** Selection.handlesCrossed */
internal val Selection.c: Boolean
    get() = handlesCrossed

/** Selection.AnchorInfo.offset */
internal val Selection.AnchorInfo.b: Int
    get() = offset

/** Selection.AnchorInfo.selectableId */
internal val Selection.AnchorInfo.c: Long
    get() = selectableId
