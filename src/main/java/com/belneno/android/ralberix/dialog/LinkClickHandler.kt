package com.belneno.android.ralberix.dialog

import androidx.compose.ui.text.AnnotatedString

/**
 * 链接点击处理器
 * @param text Compose 文本
 * @param onClick 点击回调
 * @param kind 匹配方式: 0=按 "Click" 标签匹配, 其他=按空 tag 匹配
 */
class LinkClickHandler(
    private val text: AnnotatedString,
    private val onClick: () -> Unit,
    private  val kind: Int,
) : Function1<Int, Unit> {

    override fun invoke(offset: Int) {
        when (kind) {
            0 -> {
                // "Click" 标签的注解
                text.getStringAnnotations("Click", offset, offset)
                    .firstOrNull() ?: return
                onClick()
            }
            else -> {
                // 空 tag 的注解
                val range = text.getStringAnnotations(offset, offset)
                    .firstOrNull() ?: return
                if (range.tag != "") return
                onClick()
            }
        }
    }
}
