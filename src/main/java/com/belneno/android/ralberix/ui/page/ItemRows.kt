/*
 * @file:JvmName puts this file's top-level functions in a class named ItemRows for Java callers.
 * TitledRow builds the row body with TitleSubtitleRow and places it in a full-width clickable Row
 * with 16 dp of vertical padding.
 */
@file:JvmName("ItemRows")

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.activity.TitleSubtitleRow

/**
 * A titled form row (its compiled restart lambda is activity.PublishScreenLambda kind 1): [title]
 * at the start, [value] and the optional [content] at the end, the grey arrow while [showIcon];
 * a tap runs [onClick]. The row body is the first commit's TitleSubtitleRow.
 */
@Composable
fun TitledRow(
    title: String,
    value: String,
    showIcon: Boolean = true,
    onClick: () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    // Keyed on title, value, content and showIcon. A new content lambda on each pass rebuilds the
    // body; onClick is not a key because the Row applies it.
    val body = remember(title, value, content, showIcon) {
        TitleSubtitleRow(title, value, content, showIcon, Color(0xFF999999))
    }
    // clickable comes before the padding, so the 16 dp above and below is part of the tap area.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // body is a RowScope function, called with this Row as its scope.
        body(this)
    }
}
