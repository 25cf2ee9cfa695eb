/*
 * Builds the body of a dialog for topping up activity quota by calling the Composer directly. The
 * root column holds, in order: a section card, a stock row, a second section card, a divider, a
 * cost formula, and the action buttons. The constructor captures state holders that are shared
 * with the caller. balanceFrozen picks between a single pay button and a cancel/confirm row, and
 * it also moves where the cost line is drawn. isMaxed dims the actions, and supplementAmount and
 * supplementCount feed both the second card and the cost text. Each startReusableNode is closed by
 * a matching endNode in nesting order, and each conditional part sits inside its own replace
 * group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.activity.ClickAction as DialogCallback
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.a
import androidx.compose.runtime.b
import androidx.compose.runtime.k
import androidx.compose.runtime.e
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.M0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.material3.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.k0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.J0_2
import app.ui.cards.ComposableLayouts
import checks.InlineChecks
import com.belneno.android.ralberix.activity.InputSubmitAction
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import gradient.GradientBrushes
import modifiers.ClickModifiers
import nodes.CompositionHelpers
import app.ui.compose.PageSectionLambda
import shapes.CornerHelper

/**
 * Dialog content for adding activity quota: remaining stock, the cost formula
 * and the pay / cancel actions.
 */
class SupplementDialogContent(
    @JvmField val onSubmit: (String) -> Unit,
    @JvmField val payInfo: PayInfo?,
    @JvmField val balanceFrozen: MutableState<Boolean>,
    @JvmField val cashbackTotal: MutableDoubleState,
    @JvmField val cashbackRate: MutableDoubleState,
    @JvmField val activity: MechantActivity?,
    @JvmField val supplementAmount: MutableState<String>,
    @JvmField val supplementCount: MutableIntState,
    @JvmField val isMaxed: MutableState<Boolean>,
    @JvmField val onCancel: () -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Invoked by the composer with a changed bitmask. The root column node opened below stays open
     * until the last endNode of this method, so every other node here is its descendant.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed = 6 gives 6 and 3 = 2, so the earlier output is kept, while changed = 0
        // or 1 gives 0 or 1 and always recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.m_2.b
            val sizedModifier: Modifier = O0_2.n(baseModifier, 299f)
            val backgroundColor = androidx.compose.ui.graphics.s_2.d
            // backgroundColor is reused as the text color of the confirm label further down, so
            // changing it here changes that label as well.
            val columnSurface: Modifier = androidx.compose.foundation.s_2.f(sizedModifier, backgroundColor,
                    CornerHelper.roundedCorners(10.5f))
            val columnAlignment = androidx.compose.ui.c_2.n
            val columnArrangement = androidx.compose.foundation.layout.k_2.c
            // columnArrangement is reused later for the formula column, which pairs it with a
            // different alignment value.
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(columnArrangement, columnAlignment, composer, 48)
            // The key hash is read before the node starts. It is written only on insert, or when
            // it differs from the remembered value.
            val columnKeyHash = composer.D()
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier: Modifier = androidx.compose.ui.p_2.c(composer, columnSurface)
            // These node setters and the factory are fetched once and reused for all seven nodes
            // emitted in this method.
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // With no applier, c_2.k() is called and a NullPointerException is thrown, so no node
            // is created or updated.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // On first composition createNode builds the node, and on later passes useNode reuses
            // the existing one. Both paths must be followed by the same setter calls and a
            // matching endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            // The setters run in a fixed order: measure policy, composition locals, key hash,
            // modifier. Every node below repeats that order.
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, columnLocals, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositionHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, columnModifier, setModifier)
            // horizontalPadding (19.5) is the side inset used throughout the dialog.
            // sectionPadding (20) is the top inset of both section cards and the side inset of the
            // frozen-state button row.
            val fullWidth: Modifier = O0_2.e(baseModifier, 1.0f)
            val horizontalPadding = 19.5f
            val sectionPadding = 20f
            val topSectionModifier: Modifier = androidx.compose.foundation.layout.b_2.u(fullWidth, horizontalPadding,
                    sectionPadding, 0.0f, 0.0f, 12)
            // The constructor fields are copied into locals once. The lambdas and the later reads
            // in this pass then share the same references.
            val info = payInfo
            val frozen = balanceFrozen
            val total = cashbackTotal
            val rate: DoubleState = cashbackRate
            // The first card gets a PageSectionLambda built from info, frozen, total and rate,
            // with tag 13 and a fixed integer key. The second card uses the same class with tag 14
            // and different states.
            ComposableLayouts.SectionCard(topSectionModifier, null, null,
                    androidx.compose.runtime.internal.g.e(1501006998,
                            PageSectionLambda(info, frozen, total, rate, 13), composer),
                    composer, 3078, 6)
            val spacing = 10f
            ComposableLayouts.VerticalSpace(spacing, null, composer, 6)
            val stockBoxModifier: Modifier = androidx.compose.foundation.layout.b_2.s(O0_2.e(baseModifier, 1.0f),
                    horizontalPadding, 0.0f, 2)
            val topStart = androidx.compose.ui.c_2.d
            // Stock row node: the label is placed with the topStart policy, and the count is
            // positioned by boxScope.c with c_2.f, so both share one row.
            val stockPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(topStart, false)
            val stockKeyHash = composer.D()
            val stockLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val stockModifier: Modifier = androidx.compose.ui.p_2.c(composer, stockBoxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, stockPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, stockLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != stockKeyHash) {
                CompositionHelpers.setCompositeKeyHash(stockKeyHash, composer, stockKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, stockModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.u_2.a
            val labelSize = android.support.v4.media.session.b_2.C(15)
            // Label meaning "remaining activity quota", gray at size 15.
            S1_2.b("剩余活动名额", null,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#888888")), labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
            // payInfo wins whenever it is non-null, even if its goodsNum is null. For example,
            // info with goodsNum null and an activity with inventory 5 shows "0". Info null with
            // that activity shows "5", and both null shows "0".
            val goodsNum: Number?
            if (info != null) {
                goodsNum = info.goodsNum ?: 0
            } else {
                val currentActivity = activity
                goodsNum = if (currentActivity != null) currentActivity.currentInventory else 0
            }
            val stockText = goodsNum.toString()
            val stockSize = android.support.v4.media.session.b_2.C(15)
            val stockColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#888888"))
            S1_2.b(stockText, boxScope.c(baseModifier, androidx.compose.ui.c_2.f), stockColor, stockSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
            // Closes the stock node, so the next card becomes a sibling inside the root column
            // rather than a child of the stock row.
            composer.endNode()
            val amountSectionModifier: Modifier = androidx.compose.foundation.layout.b_2.u(
                    O0_2.e(baseModifier, 1.0f), horizontalPadding, sectionPadding, horizontalPadding, 0.0f, 8)
            // The locals narrow the types: count is exposed as a read-only IntState and maxed as a
            // State, while amount keeps its mutable type.
            val amount: MutableState<String> = supplementAmount
            val count: IntState = supplementCount
            val maxed: State<Boolean> = isMaxed
            ComposableLayouts.SectionCard(amountSectionModifier, null, null,
                    androidx.compose.runtime.internal.g.e(401766015,
                            PageSectionLambda(amount, frozen, count, maxed, 14), composer),
                    composer, 3078, 6)
            ComposableLayouts.VerticalSpace(spacing, null, composer, 6)
            // The divider keeps the side inset and passes 0.6f with it. thickness 1f is reused
            // later as the cancel button border width.
            val dividerModifier: Modifier = androidx.compose.ui.draw.f.a(
                    androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, 0.0f, 2), 0.6f)
            val thickness = 1f
            j1_2.e(dividerModifier, thickness, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#E9E9E9")),
                    composer, 54, 0)
            ComposableLayouts.VerticalSpace(spacing, null, composer, 6)
            // Text appended before h(...) is plain. Text appended after it takes the spanColor
            // style until f(styleIndex) is called.
            val annotated = androidx.compose.ui.text.d_2()
            // The prefix is rate.b(), then '*', then the raw supplementAmount string, with no
            // parsing or trimming.
            val formula = StringBuilder().append(rate.b()).append('*').append(amount.value)
            // frozenFlag comes from b_2.n(frozen). The layout decisions further down read
            // frozen.value instead.
            val frozenFlag = android.support.v4.media.session.b_2.n(frozen)
            val emptySuffix = ""
            val deduction: String
            if (!frozenFlag) {
                deduction = ""
            } else {
                val minus = StringBuilder("-")
                val paidAmount: Double = info?.balancePaidAmount ?: 0.0
                deduction = minus.append(paidAmount).toString()
            }
            // For example, rate.b() = 1.5 with amount "10" gives "1.5*10=". When frozen with
            // balancePaidAmount 3.0, it gives "1.5*10-3.0=".
            annotated.d(formula.append(deduction).append('=').toString())
            val spanColor = androidx.compose.ui.graphics.s_2.b
            val styleIndex = annotated.h(J0_2(spanColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534))
            // The finally block guarantees f(styleIndex) runs even if formatting throws, so the
            // builder is not left in the styled section.
            try {
                // The styled number is rate.b() times count.e(), minus balancePaidAmount (0.0 when
                // info is null), formatted to two decimals with a unit character appended. For
                // example, 1.5*10-3.0 gives "12.00".
                val subtotal = rate.b() * count.e()
                val paidAmount: Double = info?.balancePaidAmount ?: 0.0
                annotated.d(String.format("%.2f", subtotal - paidAmount) + "\u5143")
            } finally {
                annotated.f(styleIndex)
            }
            // costText is built once per pass and drawn in exactly one of two places, chosen by
            // frozen.value.
            val costText = annotated.i()
            val formulaColumnModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                    O0_2.e(baseModifier, 1.0f), horizontalPadding, 0.0f, 2)
            val formulaPolicy = androidx.compose.foundation.layout.y_2.a(columnArrangement,
                    androidx.compose.ui.c_2.m, composer, 0)
            val formulaKeyHash = composer.D()
            val formulaLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val formulaModifier: Modifier = androidx.compose.ui.p_2.c(composer, formulaColumnModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, formulaPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, formulaLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != formulaKeyHash) {
                CompositionHelpers.setCompositeKeyHash(formulaKeyHash, composer, formulaKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, formulaModifier, setModifier)
            // The text reads "amount payable = cashback amount * supplement quota", with "- frozen
            // balance" appended only when frozen.
            val formulaText = "需支付金额=返现金额*补充活动名额" + if (frozen.value) "-已冻结余额" else emptySuffix
            val formulaSize = android.support.v4.media.session.b_2.C(12)
            S1_2.b(formulaText, null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625")), formulaSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // This replace group lets the composer tell apart passes where the cost text is
            // present from passes where it is absent. The group is opened and closed even when
            // nothing is drawn.
            composer.startReplaceGroup(-1774262857)
            if (!frozen.value) {
                val costSize = android.support.v4.media.session.b_2.C(12)
                // When not frozen, the cost text sits inside the formula column, directly under
                // the formula line.
                S1_2.c(costText, baseModifier, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                        costSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer,
                        3120, 0, 262128)
            }
            composer.endReplaceGroup()
            // Closes the formula column.
            composer.endNode()
            // When frozen, the cost text instead gets its own box node after the formula column.
            // That box's endNode sits inside the if, so the node count balances within the branch.
            composer.startReplaceGroup(312481105)
            if (frozen.value) {
                val detailBoxModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                        O0_2.e(baseModifier, 1.0f), horizontalPadding, 0.0f, 2)
                val detailPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(topStart, false)
                val detailKeyHash = composer.D()
                val detailLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val detailModifier: Modifier = androidx.compose.ui.p_2.c(composer, detailBoxModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, detailPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, detailLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != detailKeyHash) {
                    CompositionHelpers.setCompositeKeyHash(detailKeyHash, composer, detailKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, detailModifier, setModifier)
                val costSize = android.support.v4.media.session.b_2.C(12)
                S1_2.c(costText, null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")), costSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 3072, 0,
                        262130)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Fixed 22f gap between the cost text and the actions.
            ComposableLayouts.VerticalSpace(22f, null, composer, 6)
            val frozenNow = frozen.value
            // emptyValue is compared by identity with rememberedValue() to detect a slot that has
            // not yet been filled.
            val emptyValue: k0_2 = androidx.compose.runtime.m_2.a
            val submit = onSubmit
            // Each branch opens its own replace group with a distinct key, so switching frozen
            // state replaces the button area rather than reusing its slots.
            if (!frozenNow) {
                composer.startReplaceGroup(1097503069)
                // maxed drives two things: enabled is false, and the modifier takes 0.5f instead
                // of 1.0f.
                val enabled = !maxed.value
                val payButtonBase: Modifier = O0_2.g(androidx.compose.ui.draw.f.a(
                        androidx.compose.foundation.layout.b_2.s(baseModifier, horizontalPadding, 0.0f, 2),
                        if (!maxed.value) 1.0f else 0.5f), 41f)
                val startColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4A47"))
                val endColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2423"))
                val colorList = listOf(androidx.compose.ui.graphics.s_2(startColor),
                        androidx.compose.ui.graphics.s_2(endColor))
                // Linear gradient from Offset.Zero to Offset.Infinite
                val payButtonModifier: Modifier = O0_2.e(androidx.compose.foundation.s_2.e(payButtonBase,
                        androidx.compose.ui.graphics.A_2(colorList, null, 0L, 9187343241974906880L),
                        CornerHelper.roundedCorners(22.5f), 4), 1.0f)
                // The inner group isolates one remembered slot. The InputSubmitAction (tag 1) is
                // rebuilt only when composer.changed(submit) reports a new callback or the slot is
                // empty. It receives the amount state holder, not its current string.
                composer.startReplaceGroup(312498472)
                val submitChanged = composer.changed(submit)
                var submitAction = composer.rememberedValue()
                if (submitChanged || submitAction === emptyValue) {
                    submitAction = InputSubmitAction(submit, amount, 1)
                    composer.updateRememberedValue(submitAction)
                }
                val onPay = submitAction as Function0<*>
                composer.endReplaceGroup()
                // The pay button takes onPay, the gradient modifier, the enabled flag, and the
                // label object from DeleteDialogSingletons.
                j1_2.i(onPay, payButtonModifier, enabled, null, null, null, null, null, null,
                        DeleteDialogSingletons.confirmSupplementLabel, composer, 805306368, 504)
                composer.endReplaceGroup()
            } else {
                // The frozen branch builds a row containing a cancel box and a confirm box,
                // separated by a 20f horizontal space.
                composer.startReplaceGroup(1098879500)
                val rowArrangement = androidx.compose.foundation.layout.k_2.g
                val rowBoxModifier: Modifier = androidx.compose.foundation.layout.b_2.s(baseModifier, sectionPadding,
                        0.0f, 2)
                val rowPolicy: M0_2 = K0_2.a(rowArrangement, androidx.compose.ui.c_2.j, composer, 6)
                val rowKeyHash = composer.D()
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier: Modifier = androidx.compose.ui.p_2.c(composer, rowBoxModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CompositionHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, rowModifier, setModifier)
                // The weight is the constant 1.0f, so the positivity check passes and the clamp
                // keeps 1.0f. Both buttons therefore get weight 1.0 and share the row width
                // equally.
                if (!(1.0f > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val cancelWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                val cancelWeightElement = LayoutWeightElement(cancelWeight, true)
                // buttonRadius 20.5 shapes both the cancel border and the confirm gradient
                // background.
                val borderColor = androidx.compose.ui.graphics.w_2.d(4291743438L)
                val buttonRadius = 20.5f
                val cancelBorderModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.y_2.a(cancelWeightElement, thickness, borderColor,
                                CornerHelper.roundedCorners(buttonRadius)), 0.0f, spacing, 1)
                // The cancel action is remembered the same way. It is a DialogCallback with tag 2,
                // rebuilt only when onCancel changes or the slot is empty.
                composer.startReplaceGroup(-1774175340)
                val cancel = onCancel
                val cancelChanged = composer.changed(cancel)
                var cancelAction = composer.rememberedValue()
                if (cancelChanged || cancelAction === emptyValue) {
                    cancelAction = DialogCallback(cancel, 2)
                    composer.updateRememberedValue(cancelAction)
                }
                val onCancelClick = cancelAction as Function0<*>
                composer.endReplaceGroup()
                // The clickable wraps the bordered, weighted modifier, so taps anywhere inside the
                // cancel box reach onCancelClick.
                val cancelClickable: Modifier = ClickModifiers.clickable(cancelBorderModifier, onCancelClick, composer, 0)
                val center = androidx.compose.ui.c_2.e
                val cancelPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(center, false)
                val cancelKeyHash = composer.D()
                val cancelLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val cancelModifier: Modifier = androidx.compose.ui.p_2.c(composer, cancelClickable)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, cancelPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, cancelLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != cancelKeyHash) {
                    CompositionHelpers.setCompositeKeyHash(cancelKeyHash, composer, cancelKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, cancelModifier, setModifier)
                val cancelSize = android.support.v4.media.session.b_2.C(15)
                // Label meaning "cancel payment".
                S1_2.b("取消支付", null, androidx.compose.ui.graphics.w_2.d(4287137928L), cancelSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                // Closes the cancel box. The row node stays open for the spacer and the confirm
                // box.
                composer.endNode()
                ComposableLayouts.HorizontalSpace(sectionPadding, null, composer, 6)
                val fullAlpha = 1.0f
                if (!(1.0f > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val confirmWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                // Passes 0.5f when maxed and 1.0f otherwise. No enabled flag is involved here;
                // onConfirm is attached through clickable in both cases.
                val confirmAlphaModifier: Modifier = androidx.compose.ui.draw.f.a(
                        LayoutWeightElement(confirmWeight, true), if (maxed.value) 0.5f else fullAlpha)
                val confirmStart = androidx.compose.ui.graphics.w_2.d(4294920775L)
                val confirmEnd = androidx.compose.ui.graphics.w_2.d(4294911011L)
                val confirmColors = listOf(androidx.compose.ui.graphics.s_2(confirmStart),
                        androidx.compose.ui.graphics.s_2(confirmEnd))
                val confirmBackground: Modifier = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.s_2.e(confirmAlphaModifier, GradientBrushes.fromColors(confirmColors),
                                CornerHelper.roundedCorners(buttonRadius), 4), 0.0f, spacing, 1)
                // The confirm action is an InputSubmitAction with tag 2, keyed on submit only,
                // built from the same submit callback and amount state as the pay button.
                composer.startReplaceGroup(-1774142874)
                val confirmChanged = composer.changed(submit)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === emptyValue) {
                    confirmAction = InputSubmitAction(submit, amount, 2)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as Function0<*>
                composer.endReplaceGroup()
                val confirmClickable: Modifier = ClickModifiers.clickable(confirmBackground, onConfirm, composer, 0)
                val confirmPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(center, false)
                val confirmKeyHash = composer.D()
                val confirmLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val confirmModifier: Modifier = androidx.compose.ui.p_2.c(composer, confirmClickable)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, confirmPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, confirmLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != confirmKeyHash) {
                    CompositionHelpers.setCompositeKeyHash(confirmKeyHash, composer, confirmKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, confirmModifier, setModifier)
                // Label meaning "confirm adding quota", using backgroundColor as its text color
                // and font weight l_2.h.
                S1_2.b("确认补充名额", null, backgroundColor, android.support.v4.media.session.b_2.C(15),
                        null, androidx.compose.ui.text.font.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 200070, 0, 131026)
                // This endNode closes the confirm box, and the next one closes the row, leaving
                // only the root column open.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Bottom gap equal to the side inset.
            ComposableLayouts.VerticalSpace(horizontalPadding, null, composer, 6)
            // Closes the root column opened at the top of this method.
            composer.endNode()
        }
    }
}
