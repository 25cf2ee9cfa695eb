/*
 * Composes the phone-number edit dialog by opening one layout node directly on the composer and
 * emitting its children in order: spacers, a title, a hint naming the shop's platform, two
 * labelled text fields and a bottom row. The node is then closed. Each field shows the text of its
 * own MutableState and writes typed text back through a remembered ValueSetterLambda, so the
 * caller's states hold the input. Both fields get a PhoneInputDecorator built from shopInfo, their
 * state and an index of 0 or 1. The bottom row's ComposeLambda receives both states, shopInfo,
 * onConfirm and bottomContent. startReusableNode and endNode must stay paired within one invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.dialog
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import WeChatHolder.ComposeNodeHelper
import android.graphics.Color
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.T0_2
import app.ui.cards.RowLayout
import app.ui.cards.SpacerSize
import com.belneno.android.ralberix.activity.ComposeLambda
import com.belneno.android.ralberix.activity.ValueSetterLambda
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.getPlatformDisplayName
import shape.RoundedShapes

/**
 * 修改手机号弹窗内容：标题、提示文案、「新手机号」与「再次输入」两个输入框，以及底部按钮行。
 */
class PhoneNumberEditContent(
    val phoneState: MutableState<String>,
    val confirmPhoneState: MutableState<String>,
    val shopInfo: ShopInfo?,
    val onConfirm: () -> Unit,
    val bottomContent: @Composable () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * The suppression covers casting the remembered setters to (String) -> Unit and casting
     * bottomContent to a raw Function2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) {
        // The dialog body is skipped only when the low two bits of int equal 2 and the composer
        // allows skipping; 3 or 0 recomposes everything below.
        if ((int and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = androidx.compose.ui.m_2.b
            // The outer modifier chains O0_2.e(base, 0.9f), then s_2.f with s_2.d and a rounded
            // shape of 10.5, then b_2.s with 26f. It is attached to the node below rather than to
            // any child.
            val outModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.s_2.f(
                    O0_2.e(base, 0.9f),
                    androidx.compose.ui.graphics.s_2.d,
                    RoundedShapes.rounded(10.5f)
                ),
                26f,
                0.0f,
                2
            )
            // The measure value is computed before the node is started, so it can be written into
            // the node right after creation or reuse.
            val sevenOuterRowAlignment = androidx.compose.foundation.layout.y_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.n,
                composer,
                0x30
            )
            // The composite key hash is read before the node is started. It is later compared with
            // the remembered value to decide whether the node needs it written again.
            val sevenOuterCurrentCompositeKeyHashCode = composer.D()
            val sevenOuterCompositionLocalMap = composer.currentCompositionLocalMap
            val sevenOuterModifier = androidx.compose.ui.p_2.c(composer, outModifier)

            /** 创建或复用布局节点 */
            val sevenOuterFactoryReference = androidx.compose.ui.node.r_2.b
            // Emitting a node needs an applier. A null applier calls c_2.k() and then throws
            // NullPointerException, so nothing is emitted.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // While inserting, a new node is made from r_2.b; otherwise the node already at this
            // position is reused and the writes below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(sevenOuterFactoryReference)
            } else {
                composer.useNode()
            }

            /** 写入测量策略与 CompositionLocal */
            androidx.compose.runtime.c_2.s(composer, sevenOuterRowAlignment, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, sevenOuterCompositionLocalMap, androidx.compose.ui.node.r_2.e)

            /** 插入节点或组合键哈希变化时才重新写入哈希 */
            val sevenOuterSetRowKeyBlock = androidx.compose.ui.node.r_2.g
            if (composer.inserting || composer.rememberedValue() != sevenOuterCurrentCompositeKeyHashCode) {
                ComposeNodeHelper.setCompositeKeyHash(
                    sevenOuterCurrentCompositeKeyHashCode,
                    composer,
                    sevenOuterCurrentCompositeKeyHashCode,
                    sevenOuterSetRowKeyBlock
                )
            }

            /** 写入 Modifier */
            androidx.compose.runtime.c_2.s(composer, sevenOuterModifier, androidx.compose.ui.node.r_2.d)
            // Each call from here until endNode emits a child into the open node, so the order of
            // these calls is the order of the node's children.
            SpacerSize(25f, null, composer, 6)
            S1_2.b(
                "修改手机号",
                null,
                androidx.compose.ui.graphics.s_2.b,
                android.support.v4.media.session.b_2.C(19),
                null,
                androidx.compose.ui.text.font.l_2.h,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200070,
                0,
                131026
            )
            SpacerSize(17f, null, composer, 6)
            // A null shopInfo or platformType reaches getPlatformDisplayName as an empty string,
            // and the hint below embeds whatever name it returns.
            val platformName = getPlatformDisplayName(shopInfo?.platformType ?: "")
            val localTextStyle = S1_2.a
            // Each style starts from composer.L(localTextStyle) cast to T0_2 and overrides the
            // parsed color and the B value. The styles are rebuilt on every pass, not remembered.
            val hintStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333")),
                android.support.v4.media.session.b_2.B(14.26),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            S1_2.b(
                "新手机号需与${platformName}绑定手机号一致",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                hintStyle,
                composer,
                0,
                0,
                65022
            )
            SpacerSize(20f, null, composer, 6)
            // Both field labels wrap labelAlignment in HorizontalAlignElement, so one change to it
            // moves both labels.
            val labelAlignment = androidx.compose.ui.c_2.m
            val phoneLabelStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.B(14.26),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            S1_2.b(
                "新手机号",
                HorizontalAlignElement(labelAlignment),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                phoneLabelStyle,
                composer,
                6,
                0,
                65532
            )
            SpacerSize(10f, null, composer, 6)
            // phone is read from phoneState.value during composition, so each change the setter
            // stores recomposes the field with the new text.
            val phone = phoneState.value
            // Both field modifiers are built the same way: O0_2.g(O0_2.e(base, 1.0f), 49f), then a
            // parsed background color with a rounded shape of 8, then b_2.s with 12f.
            val phoneModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.s_2.f(
                    O0_2.g(O0_2.e(base, 1.0f), 49f),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")),
                    RoundedShapes.rounded(8f)
                ),
                12f,
                0.0f,
                2
            )
            val phoneInputStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                android.support.v4.media.session.b_2.B(12.68),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            val cursorColor = androidx.compose.ui.graphics.s_2.e
            val phoneCursorBrush = androidx.compose.ui.graphics.M_2(cursorColor)
            // The setter is remembered with no key. It is built once for this slot and stays bound
            // to the phoneState given on the first composition, even if a different instance is
            // passed later.
            composer.startReplaceGroup(1168355238)
            var phoneSetter = composer.rememberedValue()
            val emptySlot = androidx.compose.runtime.m_2.a
            if (phoneSetter === emptySlot) {
                phoneSetter = ValueSetterLambda(phoneState, 8)
                composer.updateRememberedValue(phoneSetter)
            }
            composer.endReplaceGroup()
            // The 0 passed with phoneState to PhoneInputDecorator separates this field's decorator
            // from the confirm field's decorator, which gets 1.
            androidx.compose.foundation.text.t_2.b(
                phone,
                phoneSetter as (String) -> Unit,
                phoneModifier,
                false,
                false,
                phoneInputStyle,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                phoneCursorBrush,
                androidx.compose.runtime.internal.g.e(
                    936118354,
                    PhoneInputDecorator(shopInfo, phoneState, 0),
                    composer
                ),
                composer,
                100663344,
                221184,
                16088
            )
            SpacerSize(20f, null, composer, 6)
            val confirmLabelStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.B(14.26),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            S1_2.b(
                "再次输入",
                HorizontalAlignElement(labelAlignment),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                confirmLabelStyle,
                composer,
                6,
                0,
                65532
            )
            SpacerSize(10f, null, composer, 6)
            // The confirm field repeats the phone field setup with its own state, a separately
            // keyed setter group and decorator index 1. The two fields look alike but keep their
            // text apart.
            val confirmPhone = confirmPhoneState.value
            val confirmModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.s_2.f(
                    O0_2.g(O0_2.e(base, 1.0f), 49f),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")),
                    RoundedShapes.rounded(8f)
                ),
                12f,
                0.0f,
                2
            )
            val confirmInputStyle = T0_2.a(
                composer.L(localTextStyle) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                android.support.v4.media.session.b_2.B(12.68),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            val confirmCursorBrush = androidx.compose.ui.graphics.M_2(cursorColor)
            // Like the phone setter, this one is remembered with no key and stays bound to the
            // first confirmPhoneState instance.
            composer.startReplaceGroup(1168431465)
            var confirmSetter = composer.rememberedValue()
            if (confirmSetter === emptySlot) {
                confirmSetter = ValueSetterLambda(confirmPhoneState, 9)
                composer.updateRememberedValue(confirmSetter)
            }
            composer.endReplaceGroup()
            androidx.compose.foundation.text.t_2.b(
                confirmPhone,
                confirmSetter as (String) -> Unit,
                confirmModifier,
                false,
                false,
                confirmInputStyle,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                confirmCursorBrush,
                androidx.compose.runtime.internal.g.e(
                    718678601,
                    PhoneInputDecorator(shopInfo, confirmPhoneState, 1),
                    composer
                ),
                composer,
                100663344,
                221184,
                16088
            )
            SpacerSize(33f, null, composer, 6)
            // ComposeLambda receives the states themselves, not their current strings, so it sees
            // whatever text they hold when it reads them.
            RowLayout(
                O0_2.e(base, 1.0f),
                null,
                null,
                androidx.compose.runtime.internal.g.e(
                    751636156,
                    ComposeLambda(
                        phoneState,
                        confirmPhoneState,
                        shopInfo,
                        onConfirm,
                        bottomContent as Function2<*, *, *>
                    ),
                    composer
                ),
                composer,
                3078,
                0x6
            )
            SpacerSize(20f, null, composer, 6)
            // endNode closes the node opened by startReusableNode. Every child above must be
            // emitted before it, or the composer's node nesting would no longer match.
            composer.endNode()
        }
    }
}
