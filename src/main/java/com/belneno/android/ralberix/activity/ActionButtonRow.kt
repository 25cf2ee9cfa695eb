/*
 * Draws two bordered, translucent-white boxes separated by a spacer, each holding a label and
 * reacting to clicks. ActionButtonRow keeps the two callbacks and a shared expandedState, and
 * invoke lays the boxes out in call order, left first. Only the left click goes through a
 * GuardedClickAction built from onLeftClick, expandedState and 0. The right click calls
 * onRightClick directly.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util.ClickableHelper
import widget.ComposeButtonKit

class ActionButtonRow(
    val onLeftClick: () -> Unit,
    val onRightClick: () -> Unit,
    val expandedState: MutableState<Boolean>
) {

    @Composable
    fun invoke(scope: RowScope) {
        // The action object is remembered with onLeftClick as its key, so recompositions reuse it
        // until a different callback object arrives. Border and background come before padding, so
        // both cover the 7 by 3 dp margin around the label.
        ComposeButtonKit.CenterBox(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(android.graphics.Color.parseColor("#DCDCDC")),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color.White.copy(alpha = 0.28f),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 7.dp, vertical = 3.dp)
                .ClickableHelper(
                    remember(onLeftClick) { GuardedClickAction(onLeftClick, expandedState, 0) }
                )
        ) {
            LeftActionLabel()
        }

        ComposeButtonKit.SpacerHeight(6.5f)

        // This box has the same styling as the left one, but it has no guard object and does not
        // use expandedState.
        ComposeButtonKit.CenterBox(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(android.graphics.Color.parseColor("#DCDCDC")),
                    shape = RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color.White.copy(alpha = 0.28f),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 7.dp, vertical = 3.dp)
                .ClickableHelper { onRightClick() }
        ) {
            RightActionLabel()
        }
    }
}
