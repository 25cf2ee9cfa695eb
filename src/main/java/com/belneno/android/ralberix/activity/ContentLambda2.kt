/*
 * Acts as one three-argument function that takes a slot value, a Composer and a changed-bits Int,
 * and picks a layout by kind: cases 0 to 7 each have a branch, and every other value goes to the
 * final else. Each branch follows the same order: read the changed bits, skip to the group end
 * when the bits allow it and the composer is skipping, and otherwise emit calls that feed text and
 * hint into S1_2.b or into the image and spacer helpers. Branches 1 to 3 also build a layout node
 * around innerTextField and show hint only while text is empty. The function returns Unit in every
 * case.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.common.ImageWidgets
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import widgets.CommonWidgets

/**
 * 多个 Compose 内容 lambda 合并在一个类里，按 [kind] 分派。
 */
class ContentLambda2(
    val text: String,

    val hint: String,

    val kind: Int

): Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch casts p2 to Composer and p3 to Number, so a call with other argument types
     * fails with ClassCastException. p1 is cast only by the branches that read it: Function2 in 1
     * to 3 and RowScope in 4 and 5.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind is a val fixed at construction, so one instance always takes the same branch. Any
        // kind outside 0 to 7, including a negative one, falls through to the image-and-caption
        // else branch.
        when(kind){
            0 -> {
                // VCenterRow：红色星号 + 标题 + 可选的补充说明
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer reports skipping. For
                // example, changed = 16 gives 16 and 0x11 = 16, so it may skip, while changed = 17
                // gives 17 and always emits again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The asterisk is emitted first, then the title, then the optional hint, and
                    // this call order fixes their sequence inside the group.
                    androidx.compose.material3.S1_2.b(
                        "*", null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF3A39")), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                    )
                    val titleColor = androidx.compose.ui.graphics.w_2.d(4278190080L)
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    val fontWeight = androidx.compose.ui.text.font.l_2.h
                    androidx.compose.material3.S1_2.b(
                        text, null, titleColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 200064, 0, 131026
                    )
                    // An empty hint skips the third call entirely and leaves only the asterisk and
                    // the title, while a hint of one character already produces it.
                    if (this.hint.length > 0) {
                        val hintColor = androidx.compose.ui.graphics.w_2.d(3875483695L)
                        val hintSize = android.support.v4.media.session.b_2.C(12)
                        androidx.compose.material3.S1_2.b(
                            this.hint, null, hintColor, hintSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                }
            }
            1 -> {
                // 输入框 decorationBox：内容为空时显示占位文字
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both zero, the caller gave no change state for
                // innerTextField, so the composer is asked: a changed instance adds 4 and an
                // identical one adds 2. For example, changed = 16 with the same instance gives
                // dirty = 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                // With dirty = 18, 18 and 0x13 = 18, so the branch may skip. A new instance gives
                // dirty = 20, and 20 and 0x13 = 16, so the node is emitted again.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = androidx.compose.ui.c_2.d
                    val modifier = androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.m_2.b, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.r_2.b
                    // Without an applier, c_2.k() is called and a NullPointerException is thrown,
                    // so this branch cannot complete on a composer that has none.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // Node emission runs in a fixed order. The reusable node is started, then
                    // created from factory while inserting or reused otherwise. After that,
                    // policy, the local map and the materialized modifier are passed through
                    // c_2.s, each with its own r_2 key.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // ComposeHelpers.updateCompositeKeyHash runs only on first insertion or when
                    // the remembered value differs from keyHash, so an unchanged hash is not
                    // pushed again on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    // The replace group wraps only the conditional hint. The hint appearing or
                    // vanishing is therefore confined to this group, and innerTextField, which is
                    // emitted after the group, keeps its own position.
                    composer.startReplaceGroup(-1881185782)
                    // text is the value captured at construction rather than a live read, so the
                    // hint shows only in instances built with an empty text.
                    if (text.length == 0) {
                        val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
                        val hintSize = android.support.v4.media.session.b_2.C(15)
                        androidx.compose.material3.S1_2.b(
                            this.hint, null, hintColor, hintSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // innerTextField is called last, after the hint, inside the same node. The
                    // mask dirty and 0xe passes on only its three change bits; for example, 20 and
                    // 0xe = 4.
                    ComposeHelpers.invokeContent(innerTextField, composer, dirty and 0xe)
                }
            }
            2 -> {
                // 输入框 decorationBox：内容为空时显示占位文字
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = androidx.compose.ui.c_2.d
                    // Unlike branches 1 and 3, the modifier here is m_2.b itself, with no O0_2.c
                    // wrapper around it.
                    val modifier = androidx.compose.ui.m_2.b
                    val policy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    // Besides the modifier, this branch differs from branch 1 only in its group
                    // key and in the colour string for the hint.
                    composer.startReplaceGroup(203335708)
                    if (text.length == 0) {
                        val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2"))
                        val hintSize = android.support.v4.media.session.b_2.C(15)
                        androidx.compose.material3.S1_2.b(
                            this.hint, null, hintColor, hintSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.invokeContent(innerTextField, composer, dirty and 0xe)
                }
            }
            3 -> {
                // 输入框 decorationBox：内容为空时显示占位文字
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = androidx.compose.ui.c_2.d
                    val modifier = androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.m_2.b, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    composer.startReplaceGroup(1226662317)
                    if (text.length == 0) {
                        // This branch shares branch 1's modifier, but its hint colour comes from
                        // w_2.d with a numeric value instead of a parsed string, and the hint size
                        // is 12 instead of 15.
                        val hintColor = androidx.compose.ui.graphics.w_2.d(4288256409L)
                        val hintSize = android.support.v4.media.session.b_2.C(12)
                        androidx.compose.material3.S1_2.b(
                            this.hint, null, hintColor, hintSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.invokeContent(innerTextField, composer, dirty and 0xe)
                }
            }
            4 -> {
                // VCenterRow：左侧占满剩余宽度的文字 + 右侧灰色文字
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Here the tracked argument is scope, checked with changed() instead of
                // changedInstance(), using the same 4-or-2 encoding as the text-field branches.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = androidx.compose.ui.graphics.s_2.b
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    val letterSpacing = android.support.v4.media.session.b_2.C(0)
                    // scope.a receives m_2.b and 1.0f, so the left text's modifier comes from the
                    // row scope; this is the reason the branch casts p1 to RowScope.
                    val modifier = scope.a(androidx.compose.ui.m_2.b, 1.0f)
                    androidx.compose.material3.S1_2.b(
                        text, modifier, textColor, fontSize, null, null, null, letterSpacing, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 12586368, 3120, 120688
                    )
                    // The 2-unit spacer sits between the two texts. Both texts pass 2 and 1 at the
                    // same argument positions, so they share those settings and differ in colour
                    // and content.
                    CommonWidgets.spacer(2, null, composer, 6)
                    val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
                    val hintSize = android.support.v4.media.session.b_2.C(12)
                    val hintSpacing = android.support.v4.media.session.b_2.C(0)
                    androidx.compose.material3.S1_2.b(
                        this.hint, null, hintColor, hintSize, null, null, null, hintSpacing, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 12585984, 3120, 120690
                    )
                }
            }
            5 -> {
                // VCenterRow：图片 + 文字 + 右侧图标
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.widthSpacer(9, null, composer, 6)
                    // text is the source string for ImageWidgets.networkImage while hint supplies
                    // the label, so the two fields play different roles here than in branch 0.
                    ImageWidgets.networkImage(
                        androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 34),
                        text, null, 0, composer, 6, 12
                    )
                    CommonWidgets.widthSpacer(13, null, composer, 6)
                    val textColor = androidx.compose.ui.graphics.w_2.d(4278190080L)
                    val fontSize = android.support.v4.media.session.b_2.C(15)
                    androidx.compose.material3.S1_2.b(
                        this.hint, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    // weightSpacer receives scope together with dirty and 0xe, so the scope's
                    // change bits travel with it. It sits between the label and the resource icon,
                    // which is followed by a 16-unit trailing spacer.
                    CommonWidgets.weightSpacer(scope, null, composer, dirty and 0xe)
                    CommonWidgets.resourceIcon(2131689478, null, null, composer, 0, 6)
                    CommonWidgets.widthSpacer(16, null, composer, 6)
                }
            }
            6 -> {
                // HCenterColumns：加粗标题 + 小号说明，样式基于当前文字样式
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localTextStyle = androidx.compose.material3.S1_2.a
                    // The base style is read through composer.L once for each style, and each copy
                    // is derived with T0_2.a from that base plus the shared textColor. The title
                    // copy also gets l_2.h, the same value that branch 0 gives its title.
                    val baseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                    val fontSize = android.support.v4.media.session.b_2.C(16)
                    val textColor = androidx.compose.ui.graphics.s_2.d
                    val titleStyle = androidx.compose.ui.text.T0_2.a(
                        baseStyle, textColor, fontSize,
                        androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208
                    )
                    // Colour and size are passed here as 0L; the values chosen above reach this
                    // call inside titleStyle instead.
                    androidx.compose.material3.S1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65534
                    )
                    CommonWidgets.spacer(5, null, composer, 6)
                    // The hint style repeats the lookup through composer.L rather than reusing
                    // baseStyle. It takes size 12 with no l_2.h, and its last mask value differs
                    // from the title's.
                    val hintStyle = androidx.compose.ui.text.T0_2.a(
                        composer.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                        textColor, android.support.v4.media.session.b_2.C(12), null, null, null, 0L, 0, 0L, null, null,
                        16777212
                    )
                    androidx.compose.material3.S1_2.b(
                        this.hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, hintStyle, composer, 0, 0, 65534
                    )
                }
            }
            7 -> {
                // HCenterColumns：两行单行省略的灰色文字
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = android.support.v4.media.session.b_2.C(12)
                    val textColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                    // Both calls use the same size, the same colour string, the same 2-and-1 pair
                    // and the same trailing Ints, so the two lines differ only in content: text
                    // first, then hint.
                    androidx.compose.material3.S1_2.b(
                        text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 3072, 3120, 120818
                    )
                    val hintSize = android.support.v4.media.session.b_2.C(12)
                    val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                    androidx.compose.material3.S1_2.b(
                        this.hint, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 3072, 3120, 120818
                    )
                }
            }
            else -> {
                // HCenterColumns：图片 + 下方文字
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 41)
                    val contentScale = androidx.compose.ui.layout.l_2.f
                    // text is the image source for ImageWidgets.scaledNetworkImage with
                    // contentScale l_2.f. An 8-unit spacer follows, and then hint is emitted as
                    // the caption.
                    ImageWidgets.scaledNetworkImage(modifier, text, contentScale, composer, 390)
                    CommonWidgets.spacer(8, null, composer, 6)
                    val fontSize = android.support.v4.media.session.b_2.C(13)
                    val textColor = androidx.compose.ui.graphics.w_2.d(4281545523L)
                    androidx.compose.material3.S1_2.b(
                        this.hint, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                }
            }
        }

        // Unit is returned after every branch, including the skipped ones, so no caller receives a
        // value from this function.
        return Unit
    }
}
