/*
 * Picks how the message at a list position is drawn by its type, and the activity does the
 * drawing.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.Message
import com.belneno.android.ralberix.entity.MessageType

class MessageItemContent(
    private val items: List<Message>,
    private val activity: KeFuActivity,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Each MessageType value maps to one activity render method. index must lie within items,
        // since items[index] is read directly.
        when (items[index].messageType) {
            MessageType.TEXT -> {
                activity.renderMessageBubble(items[index])
            }
            MessageType.OPTION_GRID -> {
                activity.renderMessageRow(items[index])
            }
            MessageType.QUESTION_LIST -> {
                activity.renderMessageWithProblems(items[index])
            }
        }
    }
}
