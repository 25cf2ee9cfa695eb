/*
 * Lays out one row inside a caller's RowScope: an image, a single-line title whose width is capped
 * by sizeState, an icon, then an action button labelled buttonText. The click handler is wrapped
 * once per onClick and passed to the ActionButton extension on the given scope, so this must be
 * invoked from inside a Row.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.ui.dialog.InvokeCallbackAction
import widget.HSpacer
import widget.ResIcon
import widget.ResImage

/**
 * 行内容：图标、限宽的单行标题、图标，以及右侧的操作按钮。
 */
class ActionRowContent(
    val title: String,
    val buttonText: String,
    val onClick: () -> Unit,
    val sizeState: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        ResImage(2131689747)
        HSpacer(5.dp)
        // sizeState is read here, so changing its value recomposes the row. For example, 200.dp
        // caps the title at 70.dp, and longer text is cut with an ellipsis on its one line.
        Text(
            text = title,
            modifier = androidx.compose.foundation.layout.O0_2.r(Modifier)
                // 标题最多占 sizeState 宽度的 35%
                .widthIn(max = sizeState.value * 0.35f),
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 14.sp,
            fontWeight = androidx.compose.ui.text.font.l_2.h,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        HSpacer(3.dp)
        ResIcon(2131689811)
        HSpacer(7.dp)
        // Keyed on onClick, so the same wrapper object is reused across recompositions until a
        // different callback is passed in.
        val action = remember(onClick) { InvokeCallbackAction(onClick, 17) }
        scope.ActionButton(buttonText, action)
    }
}
