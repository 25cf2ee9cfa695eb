/*
 * Fills a row with, in order, a weighted title, an optional colored subtitle, caller-supplied
 * content and an optional gray arrow icon.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import app.ui.cards.ComposableLayouts
import androidx.compose.material3.Text

/**
 * 带有标题和可选副标题的行组件。
 *
 * @param title 主标题文本。
 * @param subtitle 可选的副标题文本。
 * @param content 副标题之后显示的自定义内容。
 * @param showIcon 是否显示尾部图标。
 * @param subtitleColor 副标题文本颜色。
 */
class TitleSubtitleRow(
    private val title: String,
    private val subtitle: String?,
    private val content: (@Composable () -> Unit)?,
    private val showIcon: Boolean,
    private val subtitleColor: Color
) {
    /**
     * weight is a RowScope extension, so the title enters the row scope via with(rowScope). Weight
     * 1f gives the title all width left over by the other children and pushes them to the end.
     */
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
            // 标题
            Text(
                text = title,
                modifier = with(rowScope) { Modifier.weight(1f) },
                fontSize = 14.sp
            )
            
            // 副标题（如果存在）
            subtitle?.let {
                Text(
                    text = it,
                    color = subtitleColor,
                    fontSize = 14.sp
                )
                // The 7 dp gap follows only a present subtitle, so a null subtitle adds no space
                // before the content.
                ComposableLayouts.SpacerWidth(7)
            }
            content?.invoke()

            // 图标（如果需要）
            if (showIcon) {
                // The arrow is always tinted 0xFFBDBDBD, whatever subtitleColor is.
                ComposableLayouts.ColorFilteredResourceImage(
                    resourceId = R.drawable.ic_right_arrow_gray,
                    tint = Color(0xFFBDBDBD)
                )
            }
            
    }
}
