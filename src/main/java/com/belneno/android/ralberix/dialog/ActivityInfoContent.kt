/*
 * Renders an activity-plan confirmation card inside a Compose column by calling the Composer
 * directly. It emits a rounded card node holding a header, a selection strip, a grey panel with
 * date, platform-time, rebate and settlement rows, an agreement row and a bottom row, then a
 * clickable image below the card. Plan figures come from holder.title cast to AcitivtyFangAn, the
 * platform count comes from holder.onCancelClick cast to DiscountPlanViewModel, and platform
 * visibility comes from flagsState. Each layout node follows the same sequence: start, create or
 * reuse, set properties, emit children, endNode. Starts and ends must therefore stay paired and in
 * nesting order.
 */
package com.belneno.android.ralberix.dialog
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J0_2
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.ComposeLambdaAdapter
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import com.belneno.android.ralberix.viewmodel.StoresState
import app.compose.ContentLambda
import helpers.ComposerHelpers
import app.ui.compose.RowContentLambda
import shapes.CornerShapes
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * Serves as column content: the ColumnScope argument is never read, and the three constructor
 * values are only read inside invoke. A null title gives null plan fields. A non-null title of
 * another type, or an onCancelClick that is not a DiscountPlanViewModel, makes the `as` casts
 * throw.
 */
class ActivityInfoContent(
    @JvmField val holder: ConfirmDialog2,
    @JvmField val flagsState: MutableState<StoresState>,
    @JvmField val agreement: AgreementConfig
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the whole body when the changed mask has 0x10 set and 0x01 clear and the composer
        // allows skipping. skipToGroupEnd then keeps the previous output, so no node is emitted
        // and no state is read on that pass.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Every modifier chain below starts again from baseModifier, so each node's modifier is
        // independent of the others.
        val baseModifier = androidx.compose.ui.m_2.b
        val modifier: Modifier = O0_2.p(O0_2.e(baseModifier, 1.0f))
        val backgroundColor = androidx.compose.ui.graphics.s_2.d
        // The card uses backgroundColor with a CornerShapes.rounded(11) shape, and the selection
        // strip below reuses the same color with rounded(8).
        val cardModifier: Modifier = androidx.compose.foundation.s_2.f(modifier, backgroundColor, CornerShapes.rounded(11))
        val verticalArrangement = androidx.compose.foundation.layout.k_2.c
        val horizontalAlignment = androidx.compose.ui.c_2.m

        // Card column node
        val cardPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        // The key hash, the current composition-local map and the modifier from p_2.c are all read
        // before startReusableNode. Every node block below repeats this capture order.
        val cardKeyHash = composer.D()
        val cardLocals = composer.currentCompositionLocalMap
        val cardMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, cardModifier)
        val nodeFactory = androidx.compose.ui.node.r_2.b
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        // Opens the card node, which is closed only by the last endNode after the bottom row.
        // Every node and spacer until that point lands inside the card.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Each property is paired with its own r_2 setter: policy with f, locals with e, key hash
        // with g and modifier with d. Later node blocks reuse these four values, so swapping a
        // pair would affect every node.
        val setMeasurePolicy = androidx.compose.ui.node.r_2.f
        androidx.compose.runtime.c_2.s(composer, cardPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.r_2.e
        androidx.compose.runtime.c_2.s(composer, cardLocals, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.r_2.g
        // Writes the key hash only when inserting or when the remembered value differs from it, so
        // an unchanged node is not rewritten on recomposition.
        if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
            ComposerHelpers.updateKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.r_2.d
        androidx.compose.runtime.c_2.s(composer, cardMaterialized, setModifier)

        // outerPadding and spacing are shared by the header, the strip's horizontal inset and
        // several gaps, so changing either one moves several parts together.
        val outerPadding = 17f
        val spacing = 12f
        // The header content is built from ComposeLambdaAdapter with holder and the argument 10,
        // wrapped under its own fixed integer key.
        ComposableLayouts.ComposableLayout(
            androidx.compose.foundation.layout.b_2.r(baseModifier, outerPadding, spacing), null, null,
            androidx.compose.runtime.internal.g.e(-588278596, ComposeLambdaAdapter(holder, 10), composer),
            composer, 3078, 6
        )
        // The selection strip gets flagsState together with holder, the same state the platform
        // lines inside the panel read.
        ComposableLayouts.ComposableLayout(
            androidx.compose.foundation.s_2.f(
                O0_2.p(O0_2.e(androidx.compose.foundation.layout.b_2.s(baseModifier, outerPadding, 0.0f, 2), 1.0f)),
                backgroundColor, CornerShapes.rounded(8)
            ),
            androidx.compose.foundation.layout.k_2.h(spacing), null,
            androidx.compose.runtime.internal.g.e(137110771, ContentLambda(9, flagsState, holder), composer),
            composer, 3120, 4
        )
        ComposableLayouts.VerticalSpace(spacing, null, composer, 6)

        // innerMargin insets the grey panel from the card and later also serves as the gap above
        // the settlement title.
        val innerMargin = 15f
        val panelModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
            androidx.compose.foundation.s_2.f(
                O0_2.e(androidx.compose.foundation.layout.b_2.s(baseModifier, innerMargin, 0.0f, 2), 1.0f),
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")), CornerShapes.rounded(7)
            ),
            spacing, 0.0f, 2
        )

        // Grey panel column node
        val panelPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        // The panel reuses nodeFactory and the four setters captured for the card; only its
        // policy, locals, key hash and modifier are new.
        val panelKeyHash = composer.D()
        val panelLocals = composer.currentCompositionLocalMap
        val panelMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, panelModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, panelPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, panelLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
            ComposerHelpers.updateKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, panelMaterialized, setModifier)

        val sectionGap = 16f
        // Section titles use color 111111 with b_2.C(14), while detail lines use 666666 with
        // b_2.C(13).
        ComposableLayouts.VerticalSpace(sectionGap, null, composer, 6)
        S1_2.b(
            "活动时间", null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#111111")),
            android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3078, 0, 131058
        )
        val lineGap = 10f
        ComposableLayouts.VerticalSpace(lineGap, null, composer, 6)

        val rowArrangement = androidx.compose.foundation.layout.k_2.a
        val rowAlignment = androidx.compose.ui.c_2.j

        // Date range row node
        val datePolicy = K0_2.a(rowArrangement, rowAlignment, composer, 0)
        // The date row has a single child, the range text.
        val dateKeyHash = composer.D()
        val dateLocals = composer.currentCompositionLocalMap
        val dateMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, baseModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, datePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, dateLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != dateKeyHash) {
            ComposerHelpers.updateKeyHash(dateKeyHash, composer, dateKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, dateMaterialized, setModifier)

        // 6 is Calendar.DAY_OF_YEAR
        val instance = Calendar.getInstance()
        // Adding zero days keeps the start at the current date, formatted yyyy-MM-dd in the
        // default locale.
        instance.add(6, 0)
        val mTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(instance.getTime())
        // days falls back to 0 when title or days is null, which makes the end date equal to the
        // start. With days = 7 the end is seven days later. Because both dates contain hyphens,
        // the joined text has the shape yyyy-MM-dd-yyyy-MM-dd.
        val str2 = (holder.title as AcitivtyFangAn?)?.days ?: 0
        val aInstance = Calendar.getInstance()
        aInstance.add(6, str2)
        val aFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        S1_2.b(
            mTime + "-" + aFormat.format(aInstance.getTime()), null,
            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
            android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3072, 0, 131058
        )
        // Closes the date row. The 6-unit gap that follows belongs to the panel.
        composer.endNode()
        ComposableLayouts.VerticalSpace(6f, null, composer, 6)

        // Platform times row node
        val platformModifier: Modifier = O0_2.e(baseModifier, 1.0f)
        val platformPolicy = K0_2.a(rowArrangement, rowAlignment, composer, 0)
        val platformKeyHash = composer.D()
        val platformLocals = composer.currentCompositionLocalMap
        val platformMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, platformModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, platformPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, platformLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != platformKeyHash) {
            ComposerHelpers.updateKeyHash(platformKeyHash, composer, platformKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, platformMaterialized, setModifier)

        val rowScope = N0_2.a
        // A WeightSpace with rowScope comes before the times column, the same element used between
        // the paired texts in the rebate and settlement rows.
        ComposableLayouts.WeightSpace(rowScope, null, composer, 6)

        // Column of selected platforms
        val timesModifier: Modifier = O0_2.p(baseModifier)
        // This column policy is computed with 48 as its last argument, while every other column
        // policy here uses 0.
        val timesPolicy = androidx.compose.foundation.layout.y_2.a(verticalArrangement, horizontalAlignment, composer, 48)
        val timesKeyHash = composer.D()
        val timesLocals = composer.currentCompositionLocalMap
        val timesMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, timesModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, timesPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, timesLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != timesKeyHash) {
            ComposerHelpers.updateKeyHash(timesKeyHash, composer, timesKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, timesMaterialized, setModifier)

        // Each platform line sits in its own replace group with a distinct key, so toggling one
        // flag changes only that line's slots. Each start must be matched by its end even when the
        // text is not emitted.
        composer.startReplaceGroup(-507299688)
        // `== true` treats a null flag as unselected. Each line is a platform label, a colon and
        // the plan's times, and a null title makes the template print the text null.
        if (flagsState.value.meituanSelected == true) {
            S1_2.b(
                "美团:" + (holder.title as AcitivtyFangAn?)?.times, null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3072, 0, 131058
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-507292362)
        if (flagsState.value.eleSelected == true) {
            S1_2.b(
                "淘宝闪购:" + (holder.title as AcitivtyFangAn?)?.times, null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3072, 0, 131058
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-507285101)
        if (flagsState.value.jdSelected == true) {
            S1_2.b(
                "京东:" + (holder.title as AcitivtyFangAn?)?.times, null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3072, 0, 131058
            )
        }
        composer.endReplaceGroup()
        // The first endNode closes the times column and the second closes the platform row.
        // Dropping or reordering either would attach the following rows to the wrong parent.
        composer.endNode()
        composer.endNode()

        val dividerGap = 14f
        ComposableLayouts.VerticalSpace(dividerGap, null, composer, 6)
        val dividerHeight = 1f
        // The divider is given O0_2.g with dividerHeight 1 and color EAEAEA, and the same call
        // recurs before the settlement title and after the agreement row.
        ComposableLayouts.DividerLine(
            O0_2.g(baseModifier, dividerHeight),
            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA")), composer, 6, 0
        )
        ComposableLayouts.VerticalSpace(sectionGap, null, composer, 6)
        S1_2.b(
            "图文反馈", null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#111111")),
            android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3078, 0, 131058
        )
        ComposableLayouts.VerticalSpace(lineGap, null, composer, 6)

        // Rebate row node
        val rebatePolicy = K0_2.a(rowArrangement, rowAlignment, composer, 0)
        val rebateKeyHash = composer.D()
        val rebateLocals = composer.currentCompositionLocalMap
        val rebateMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, baseModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, rebatePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, rebateLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rebateKeyHash) {
            ComposerHelpers.updateKeyHash(rebateKeyHash, composer, rebateKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, rebateMaterialized, setModifier)

        // Builds one styled text: a lead-in, the required amount in FF201F, a second word, then
        // the rebate amount in FF201F with C(13). For example, requireMoney 30 and rebateMoney 5
        // give 满￥30返￥5, where only the two amounts are styled.
        val rebateText = androidx.compose.ui.text.d_2()
        rebateText.d("满")
        val requireStyle = rebateText.h(
            J0_2(
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F")), 0L, null, null,
                null, null, null, 0L, null, null, null, 0L, null, null, 65534
            )
        )
        // try/finally makes f run with the value h returned even if building the amount text
        // throws, so each h stays paired with its f.
        try {
            rebateText.d("￥" + (holder.title as AcitivtyFangAn?)?.requireMoney)
        } finally {
            rebateText.f(requireStyle)
        }
        rebateText.d("返")
        val rebateStyle = rebateText.h(
            J0_2(
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F")),
                android.support.v4.media.session.b_2.C(13), null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, 65532
            )
        )
        try {
            rebateText.d("￥" + (holder.title as AcitivtyFangAn?)?.rebateMoney)
        } finally {
            rebateText.f(rebateStyle)
        }
        // S1_2.c receives the value built by i(), whereas the plain lines pass a String to S1_2.b.
        S1_2.c(
            rebateText.i(), null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
            android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, null, composer, 3072, 0, 262130
        )
        ComposableLayouts.WeightSpace(rowScope, null, composer, 6)
        // everydayInventory.toString() on a null chain yields the text null. For an inventory of
        // 20 the result reads 每日20单, with only 20 styled.
        val inventoryText = androidx.compose.ui.text.d_2()
        inventoryText.d("每日")
        val inventoryStyle = inventoryText.h(
            J0_2(
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F")),
                android.support.v4.media.session.b_2.C(13), null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, 65532
            )
        )
        try {
            inventoryText.d((holder.title as AcitivtyFangAn?)?.everydayInventory.toString())
        } finally {
            inventoryText.f(inventoryStyle)
        }
        inventoryText.d("单")
        S1_2.c(
            inventoryText.i(), null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
            android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, null, composer, 3072, 0, 262130
        )
        // Closes the rebate row; the divider and settlement section that follow are still inside
        // the panel.
        composer.endNode()

        ComposableLayouts.VerticalSpace(dividerGap, null, composer, 6)
        ComposableLayouts.DividerLine(
            O0_2.g(baseModifier, dividerHeight),
            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA")), composer, 6, 0
        )
        ComposableLayouts.VerticalSpace(innerMargin, null, composer, 6)
        S1_2.b(
            "结算金额", null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#111111")),
            android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3078, 0, 131058
        )
        ComposableLayouts.VerticalSpace(spacing, null, composer, 6)

        // Settlement row node
        val settlementPolicy = K0_2.a(rowArrangement, rowAlignment, composer, 0)
        val settlementKeyHash = composer.D()
        val settlementLocals = composer.currentCompositionLocalMap
        val settlementMaterialized: Modifier = androidx.compose.ui.p_2.c(composer, baseModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.c_2.s(composer, settlementPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.s(composer, settlementLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != settlementKeyHash) {
            ComposerHelpers.updateKeyHash(settlementKeyHash, composer, settlementKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(composer, settlementMaterialized, setModifier)

        // The count is selectedTypes.size from the view model, while the visible platform lines
        // follow flagsState. With 2 types, 7 days, 10 orders and rebate 5 the text reads
        // 2个平台*7天*10单*5元, and any null field prints as null.
        S1_2.b(
            (holder.onCancelClick as DiscountPlanViewModel).selectedTypes.size.toString() + "个平台*${(holder.title as AcitivtyFangAn?)?.days}天*${(holder.title as AcitivtyFangAn?)?.everydayInventory}单*${(holder.title as AcitivtyFangAn?)?.rebateMoney}元",
            null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
            android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3072, 0, 131058
        )
        // Separates the summary from the total. With the same figures the total is 2 * (7 * 10 *
        // 5) = 700, shown as ￥700 in red, while a null inventory or rebate counts as 0 and yields
        // ￥0.
        ComposableLayouts.WeightSpace(rowScope, null, composer, 6)
        // Total = platforms * days * daily orders * rebate; missing days leaves it null
        S1_2.b(
            "￥${(holder.title as AcitivtyFangAn?)?.days?.let { days -> (holder.onCancelClick as DiscountPlanViewModel).selectedTypes.size * (days * ((holder.title as AcitivtyFangAn?)?.everydayInventory ?: 0) * ((holder.title as AcitivtyFangAn?)?.rebateMoney ?: 0)) }}",
            null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F")),
            android.support.v4.media.session.b_2.C(13), null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
        )
        // The first bottomGap is emitted inside the settlement row before its endNode; the second
        // sits in the panel before the panel closes.
        val bottomGap = 9f
        ComposableLayouts.VerticalSpace(bottomGap, null, composer, 6)
        // Closes the settlement row, and the endNode two lines down closes the grey panel.
        composer.endNode()
        ComposableLayouts.VerticalSpace(bottomGap, null, composer, 6)
        composer.endNode()
        ComposableLayouts.VerticalSpace(dividerGap, null, composer, 6)

        // Keeps one mutableStateOf(false) in this group's slot. It is created only while the slot
        // still holds the empty marker, so later recompositions reuse the same state object.
        composer.startReplaceGroup(-1285574567)
        var remembered = composer.rememberedValue()
        val empty = androidx.compose.runtime.m_2.a
        if (remembered === empty) {
            remembered = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        // The same checkedState object is passed to both row lambdas below, so a change made
        // through one is seen by the other.
        val checkedState = remembered as MutableState<*>
        composer.endReplaceGroup()
        // The agreement row gets holder, the selector 14, agreement and checkedState. This is the
        // only place agreement is used.
        ComposableLayouts.ComposableLayout(
            O0_2.e(baseModifier, 1.0f), androidx.compose.foundation.layout.k_2.e, null,
            androidx.compose.runtime.internal.g.e(-1282213260, RowContentLambda(holder, 14, agreement, checkedState), composer),
            composer, 3126, 4
        )
        ComposableLayouts.VerticalSpace(dividerGap, null, composer, 6)
        ComposableLayouts.DividerLine(
            O0_2.g(baseModifier, dividerHeight),
            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA")), composer, 6, 0
        )
        // The bottom row has a fixed height of 48 and gets holder, the selector 15, flagsState and
        // checkedState.
        ComposableLayouts.ComposableLayout(
            O0_2.g(O0_2.e(baseModifier, 1.0f), 48f), null, null,
            androidx.compose.runtime.internal.g.e(1593430005, RowContentLambda(holder, 15, flagsState, checkedState), composer),
            composer, 3078, 6
        )
        // Closes the card node opened at the top. The spacer and image after it are laid out in
        // the caller's column, outside the card.
        composer.endNode()

        ComposableLayouts.VerticalSpace(sectionGap, null, composer, 6)
        // The click function is rebuilt only when holder is a different instance or the slot is
        // empty, so the image keeps the same function across recompositions with the same holder.
        composer.startReplaceGroup(2046956553)
        val holderChanged = composer.changedInstance(holder)
        var onClick = composer.rememberedValue()
        if (holderChanged || onClick === empty) {
            onClick = DialogPublishAction(holder, 0)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as Function0<Unit>
        composer.endReplaceGroup()
        // The image with drawable queding_2x is the last element and the only click target emitted
        // directly in this content; it calls the remembered DialogPublishAction.
        ComposableLayouts.Image(
            R.drawable.queding_2x, 0, 0, composer,
            ClickableHelper.clickable(baseModifier, function, composer, 6)
        )
    }
}
