/*
 * Wraps an optional composable lambda as a Function3 slot body. LazyListContent uses mode 0 for
 * its header and mode 1 for its footer, and both take the direct path. Other modes fall back to a
 * fixed EmptyContent message when no content is given. The first argument is never read, and every
 * path returns Unit.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.runtime.Composer

/**
 * 插槽内容
 * 根据mode值决定内容展示方式：
 * mode=0/1时，直接渲染传入的内容；
 * mode=其他时，若传入了内容则渲染该内容，否则展示默认提示"暂无更多，看看其他的吧"
 * 三个参数为：LazyItemScope项作用域、Composer、changed 标记
 */
class SlotContent(
    private val content: ((Composer, Int) -> Unit)?, private val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0, 1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The two branches use distinct replace-group keys, so switching between
                    // supplied content and the default message replaces the group instead of
                    // reusing it.
                    if (content != null) {
                        composer.startReplaceGroup(-1951240236)
                        content.invoke(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1951183382)
                        ListComponents.EmptyContent("暂无更多，看看其他的吧", composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        return Unit
    }
}
