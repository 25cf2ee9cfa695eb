/*
 * Backs two unrelated slot bodies with one Function3 whose private constructor is reached only
 * through two public constructors, each of which fixes the mode. The shared fields change meaning
 * with the mode. onClick holds the composable content in mode 0 and the click callback in mode 1,
 * and value holds the item list in mode 0 and the button text in mode 1, so invoke casts them back
 * by mode. LazyListContent builds the mode 0 form for its no-more footer from noMoreContent,
 * items, showHint and emptyMessage.
 */
package com.belneno.android.ralberix.ui.list
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.d
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.content.Context
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.platform.LocalContext
import brushes.GradientBrushes
import com.belneno.android.ralberix.activity.ContextAction
import com.belneno.android.ralberix.dialog.ClickHandler
import com.belneno.android.ralberix.ui.page.ActivityComposables
import helpers.ComposeNodes
import app.ui.cards.ComposableLayouts
import modifiers.ClickModifiers
import shapes.CornerHelper

/**
 * 状态行内容组件
 *
 * 两种用法：
 * - 传入 content、items、clickable、label：用于 LazyList item 作用域，
 *   items 非空时渲染 content；content 为空且 clickable 为 true 时展示 label 提示。
 * - 传入 label、clickable、onClick、value：用于 VCenterRow 作用域，
 *   展示图标和一个渐变背景的按钮，label 为 "PROHIBIT_SIGN" 时按钮半透明。
 */
class StatusRowContent private constructor(
    private val mode: Int,
    private val status: String,
    private val clickable: Boolean,
    private val onClick: Function<*>?,
    private val value: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Parameters map by position, not by name: content goes into onClick and label into status. A
     * change to either constructor must keep the casts in invoke in step.
     */
    constructor(
        content: ((Composer, Int) -> Unit)?,
        items: List<Any>,
        clickable: Boolean,
        label: String
    ) : this(
        mode = 0,
        status = label,
        clickable = clickable,
        onClick = content,
        value = items
    )

    /**
     * value must stay a String here, because it is cast to String when the button text is emitted.
     */
    constructor(
        label: String,
        clickable: Boolean,
        onClick: (() -> Unit)?,
        value: String
    ) : this(
        mode = 1,
        status = label,
        clickable = clickable,
        onClick = onClick,
        value = value
    )

    /**
     * @param p1 作用域对象（LazyItemScope 或 RowScope）
     * @param p2 Composer
     * @param p3 changed 标记
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty list suppresses both the content and the label below, whatever
                    // clickable is.
                    val list = value as List<*>
                    val content = onClick as ((Composer, Int) -> Unit)?

                    if (content != null && !list.isEmpty()) {
                        composer.startReplaceGroup(-1957541224)
                        content.invoke(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // For example, a null content, clickable true and a list of 3 items show
                        // UnitLabel with status. With clickable false, the branch opens an empty
                        // group instead.
                        if (clickable && !list.isEmpty()) {
                            composer.startReplaceGroup(-1957538041)
                            ListComponents.UnitLabel(status, composer, 0)
                        } else {
                            composer.startReplaceGroup(-554111178)
                        }
                        // This single end call closes whichever group was opened in the two
                        // branches above, keeping the group structure balanced.
                        composer.endReplaceGroup()
                    }
                }
            }

            else -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The scope's change state is folded in as in the other scoped slots. changed = 16
                // with an unchanged scope becomes 18 and may skip, while a changed scope becomes
                // 20 and recomposes.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Rendering is skipped only when dirty has 0x10 and 0x02 set, 0x01 clear, and
                // composer.skipping returns true.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.L(LocalContext) as Context

                    ComposableLayouts.SpacerHeight(25f, null, composer, 6)

                    composer.startReplaceGroup(-743824203)
                    val contextChanged = composer.changedInstance(context)
                    var iconAction = composer.rememberedValue()
                    val empty = androidx.compose.runtime.m_2.a
                    // A ContextAction is built and stored only when changedInstance reports a new
                    // context or the remembered value equals m_2.a. Otherwise the stored instance
                    // is reused across recompositions.
                    if (contextChanged || iconAction == empty) {
                        iconAction = ContextAction(context, 24)
                        composer.updateRememberedValue(iconAction)
                    }
                    val onIconClick = iconAction as () -> Unit
                    composer.endReplaceGroup()

                    ActivityComposables.ActionIcon(0, 0L, onIconClick, composer, 48)

                    ComposableLayouts.SpacerHeight(17f, null, composer, 6)

                    // 按钮：高 44，禁止状态半透明，渐变背景
                    val heightModifier = O0_2.g(androidx.compose.ui.m_2.b, 44f)
                    // A status of "PROHIBIT_SIGN" passes 0.5f and any other status passes 1.0f.
                    // The result and 1.0f then go to scope.a.
                    val weighted = scope.a(
                        androidx.compose.ui.draw.f.a(heightModifier, if (status == "PROHIBIT_SIGN") 0.5f else 1.0f),
                        1.0f
                    )
                    val colors = arrayOf(
                        androidx.compose.ui.graphics.s_2(w_2.d(4294920775L)),
                        androidx.compose.ui.graphics.s_2(w_2.d(4294911011L))
                    )
                    val outerBg = androidx.compose.foundation.s_2.e(
                        weighted,
                        GradientBrushes.horizontalGradient(kotlin.collections.p_2.v(colors)),
                        CornerHelper.configCorner(21),
                        4
                    )

                    composer.startReplaceGroup(-743805778)
                    // Kotlin's or on Boolean evaluates both sides, so each changed call runs on
                    // every recomposition in the same order, which the composer's slot bookkeeping
                    // relies on.
                    val stateChanged = composer.changed(clickable) or composer.changed(status)
                    val clickCallback = onClick as (() -> Unit)?
                    val anyChanged = stateChanged or composer.changed(clickCallback)
                    var clickAction = composer.rememberedValue()
                    if (anyChanged || clickAction == empty) {
                        // A null onClick is replaced by an empty lambda, so ClickHandler always
                        // receives a function. The handler is rebuilt only when clickable, status
                        // or the callback changes.
                        clickAction = ClickHandler(clickable, status, clickCallback ?: {})
                        composer.updateRememberedValue(clickAction)
                    }
                    val onButtonClick = clickAction as () -> Unit
                    composer.endReplaceGroup()

                    val clickModifier = ClickModifiers.clickableRipple(outerBg, onButtonClick, composer, 0)
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, clickModifier)
                    val factory = androidx.compose.ui.node.r_2.b
                    // When the composer has no applier, c_2.k is called and a NullPointerException
                    // follows, so no node is started.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // When inserting, a fresh node is created through the factory; otherwise the
                    // existing node is reused. The setters below run in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)

                    val fontSize = android.support.v4.media.session.b_2.C(18)
                    val textColor = androidx.compose.ui.graphics.s_2.d
                    val fontWeight = androidx.compose.ui.text.font.l_2.h
                    // The text is emitted between the node's start and endNode, so it becomes a
                    // child of the clickable box.
                    S1_2.b(
                        value as String, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    composer.endNode()

                    // This spacer comes after endNode, so it is a sibling of the button rather
                    // than inside it.
                    ComposableLayouts.SpacerHeight(13f, null, composer, 6)
                }
            }
        }
        return Unit
    }
}
