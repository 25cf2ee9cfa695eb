/*
 * Draws the menu entry at an index as a cell of width itemWidth, showing a resolved icon URL and a
 * name, with a click handler. While itemWidth is zero or negative the item emits nothing. Because
 * that state is read, setting a positive width recomposes the item and it appears.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.activity.KeFuCategoryClickAction
import com.belneno.android.ralberix.entity.HuoDMenu
import util.ImageUrls

/**
 * 菜单列表项：按 [itemWidth] 宽度显示图标和名称。
 */
class MenuItemContent(
    val items: List<HuoDMenu>,
    val onToLogin: () -> Unit,
    val context: Context,
    val itemWidth: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items; an out-of-range index throws before the width check.
        val menu = items[index]
        // 宽度尚未确定时不绘制
        if (itemWidth.value <= 0.dp) return
        val modifier = Modifier.width(itemWidth.value)
        val icon = menu.icon
        // A null icon makes the safe call yield null, and toString() turns that into the text
        // "null", so MenuGridItem always receives a non-null string.
        val iconUrl = (icon?.let { ImageUrls.resolve(it) }).toString()
        val name = menu.name ?: ""
        // Keyed on the callback, the menu and the context, so one KeFuCategoryClickAction is
        // reused until any of them changes.
        val onClick = remember(onToLogin, menu, context) {
            KeFuCategoryClickAction(
                onToLogin,
                menu,
                context
            )
        }
        MenuGridItem(modifier, iconUrl, name, onClick)
    }
}
