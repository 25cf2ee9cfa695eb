package com.belneno.android.ralberix.ui.list
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m

import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.activity.LabelContent
import helpers.ComposeNodes
import app.ui.cards.ComposableLayouts

/**
 * 文本项内容组件
 *
 * 用于 LazyList item 作用域，在一个填满宽度、上下留白的容器中
 * 通过 HCenterColumns 居中显示一段文本。
 *
 * @param modifier 应用于容器的外部修饰符
 * @param text 要显示的文本内容
 */
class TextItemContent(
    private val modifier: Modifier,
    private val text: String
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The content is a full-width box with 24 of vertical padding that centers a single label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // This skips recomposition under the same bit test as the other slot classes: 0x10 set,
        // 0x01 clear, and composer.skipping true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The width fraction is applied before the padding, so the padding sits inside the
            // full-width area.
            val boxModifier = androidx.compose.foundation.layout.b_2.s(O0_2.e(modifier, 1.0f), 0.0f, 24f, 1)
            val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
            val keyHash = composer.D()
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.p_2.c(composer, boxModifier)
            val factory = androidx.compose.ui.node.r_2.b
            // If composer.applier returns null, the call below runs and then a NullPointerException is
            // thrown, so the node is never created.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // composer.inserting picks between building a new node through the factory and going down
            // the else path instead. The setters below run in both cases.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The composite key hash is written when m() is true or when the stored value differs
            // from keyHash, so an unchanged hash is not rewritten.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
            ComposableLayouts.HCenterColumns(
                null, null, null,
                androidx.compose.runtime.internal.g.e(-586553753, LabelContent(text, 9), composer),
                composer, 3072, 7
            )
            // composer.endNode() closes the node opened above. The column must be emitted before this
            // call so that it becomes a child of the box.
            composer.endNode()
        }
        return Unit
    }
}
