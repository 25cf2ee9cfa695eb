/*
 * Draws a search bar around a text field's inner content as five nested layout nodes: an outer
 * full-width box, a rounded field box, a row, a weighted text area, and a button box placed inside
 * that text area. The text area shows placeholder text while searchText is empty and then calls
 * innerTextField. The button's label runs a remembered UiActionCallback that captures pagerState,
 * items, searchViewModel, searchActive and searchText. Nodes are opened one after another and
 * closed together by the five endNode calls at the end, so the order of the openings fixes the
 * nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import brushes.GradientBrushes
import checks.Preconditions
import com.belneno.android.ralberix.activity.UiActionCallback
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import modifiers.ClickModifiers
import nodes.ComposeNodes
import shapes.CornerHelper

class OrderSearchBar(
    val searchText: MutableState<String>,
    val pagerState: androidx.compose.foundation.pager.d_2,
    val searchViewModel: OrderListViewModel2,
    val items: List<*>,
    val searchActive: MutableState<Boolean>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // innerTextField is compared by identity only. If the caller already supplied bit 2 or 4,
        // the bits are kept as given.
        val dirty = if (changed and 6 == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        // Skips when bits 2 and 16 are set, bit 1 is clear and the composer allows skipping. For
        // example, changed 16 with the same innerTextField yields dirty 18 and skips.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val fillWidth = androidx.compose.foundation.layout.O0_2.e(companion, 1.0f)
            val baseColor = androidx.compose.ui.graphics.s_2.d
            val outerModifier = androidx.compose.foundation.s_2.f(fillWidth, baseColor, androidx.compose.ui.graphics.w_2.a)
            val topStart = androidx.compose.ui.c_2.a
            // The outer and field nodes share this policy shape, built from topStart and false.
            val outerPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(topStart, false)
            val outerHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerMaterialized = androidx.compose.ui.p_2.c(composer, outerModifier)
            val constructor = androidx.compose.ui.node.r_2.b
            // Every node below repeats this guard: with no applier no node can be emitted, so
            // c_2.k is called and a NullPointerException is thrown.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // The node is created only while inserting. On recomposition the existing node is
            // reused, and only its properties are written again.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            // Each node receives, in this order, its measure policy, composition locals, key hash
            // and materialized modifier through the r_2 setters. All five nodes follow the same
            // sequence.
            androidx.compose.runtime.c_2.s(composer, outerPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, outerLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written on insertion or when the remembered value differs from the
            // current hash, so an unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                ComposeNodes.updateCompositeKeyHash(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, outerMaterialized, setModifier)

            // Rounded grey search field
            val fieldModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.layout.O0_2.g(companion, 30f), 13f, 0.0f, 2
            )
            // The field background and the later gradient button both use cornerRadius 15, so
            // their corners match.
            val fieldColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F6F6F6"))
            val cornerRadius = 15f
            val fieldBackground = androidx.compose.foundation.s_2.f(fieldModifier, fieldColor, CornerHelper.rounded(cornerRadius))
            val fieldPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(topStart, false)
            val fieldHash = composer.compoundKeyHash
            val fieldLocals = composer.currentCompositionLocalMap
            val fieldMaterialized = androidx.compose.ui.p_2.c(composer, fieldBackground)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, fieldPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, fieldLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != fieldHash) {
                ComposeNodes.updateCompositeKeyHash(fieldHash, composer, fieldHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, fieldMaterialized, setModifier)

            // Row: icon, spacing, text area
            val centerVertically = androidx.compose.ui.c_2.k
            val rowModifier = androidx.compose.foundation.layout.O0_2.b(companion, 1.0f)
            // The row's policy takes centerVertically, and the text area below reuses that same
            // alignment through VerticalAlignElement.
            val rowPolicy = androidx.compose.foundation.layout.K0_2.a(
                androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 48
            )
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.p_2.c(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeNodes.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, rowMaterialized, setModifier)
            // b_2.b is called with a modifier of 7.5 here and of 6 after the image, one on each
            // side of the icon.
            androidx.compose.foundation.layout.b_2.b(composer, androidx.compose.foundation.layout.O0_2.n(companion, 7.5f))
            androidx.compose.foundation.s_2.b(
                android.support.v4.media.session.b_2.G(2131689692, 0, composer), null,
                null, null, null, 0.0f, null, composer, 48, 124
            )
            androidx.compose.foundation.layout.b_2.b(composer, androidx.compose.foundation.layout.O0_2.n(companion, 6f))
            // The weight is the constant 1.0, so this check passes. A weight changed to zero or
            // less would throw here before the modifier is built.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the text area the row's remaining space after
            // the icon and the two b_2.b calls, and VerticalAlignElement centres it with
            // centerVertically.
            val textAreaModifier = androidx.compose.foundation.layout.O0_2.b(LayoutWeightElement(1.0f, true), 1.0f)
                .then(VerticalAlignElement(centerVertically))
            val textAreaPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.d, false)
            val textAreaHash = composer.compoundKeyHash
            val textAreaLocals = composer.currentCompositionLocalMap
            val textAreaMaterialized = androidx.compose.ui.p_2.c(composer, textAreaModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, textAreaPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, textAreaLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textAreaHash) {
                ComposeNodes.updateCompositeKeyHash(textAreaHash, composer, textAreaHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, textAreaMaterialized, setModifier)
            // boxScope is used further down to align the button inside this text area box, through
            // boxScope.c with c_2.f.
            val boxScope = androidx.compose.foundation.layout.u_2.a
            // The replace group lets the placeholder appear and disappear without shifting the
            // slots of innerTextField and the button that follow it.
            composer.startReplaceGroup(1909843783)
            val query = searchText
            // Placeholder while the query is empty
            if (query.value.length == 0) {
                androidx.compose.material3.S1_2.b(
                    "\u641c\u7d22\u8ba2\u5355", null,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                    android.support.v4.media.session.b_2.C(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3078, 0, 131058
                )
            }
            composer.endReplaceGroup()
            // innerTextField receives only its own bits (mask 0xe). It is emitted after the
            // placeholder in the same box, so the two overlap.
            innerTextField.invoke(composer, dirty and 0xe)

            // Gradient search button at the end of the field
            val buttonModifier = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.layout.O0_2.g(boxScope.c(companion, androidx.compose.ui.c_2.f), 25f),
                0.0f, 0.0f, 3f, 0.0f, 11
            )
            // Two gradient stops are filled in order, index 0 from #FF423F and index 1 from
            // #FF1919, then spread into a list for GradientBrushes.rxjavaLinearBrush.
            val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.s_2>(2)
            val startColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF423F"))
            gradientColors[0] = androidx.compose.ui.graphics.s_2(startColor)
            val endColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1919"))
            gradientColors[1] = androidx.compose.ui.graphics.s_2(endColor)
            val buttonBackground = androidx.compose.foundation.s_2.e(
                buttonModifier, GradientBrushes.rxjavaLinearBrush(listOf(*gradientColors)),
                CornerHelper.rounded(cornerRadius), 4
            )
            val buttonPolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
            val buttonHash = composer.compoundKeyHash
            val buttonLocals = composer.currentCompositionLocalMap
            val buttonMaterialized = androidx.compose.ui.p_2.c(composer, buttonBackground)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, buttonPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonHash) {
                ComposeNodes.updateCompositeKeyHash(buttonHash, composer, buttonHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, buttonMaterialized, setModifier)
            val fontSize = android.support.v4.media.session.b_2.C(12)
            val labelModifier = androidx.compose.foundation.layout.b_2.s(companion, 10.5f, 0.0f, 2)
            composer.startReplaceGroup(1880400867)
            val pager = pagerState
            val pagerChanged = composer.changed(pager)
            val viewModel = searchViewModel
            val invalid = pagerChanged or composer.changedInstance(viewModel)
            var onSearch = composer.rememberedValue()
            // The callback is rebuilt only on first composition, when pagerState changes by
            // equality, or when searchViewModel changes by identity. items, searchActive and
            // searchText are captured but not checked, so a new items list on its own keeps the
            // earlier callback.
            if (invalid || onSearch === Composer.Empty) {
                onSearch = UiActionCallback(pager, items, viewModel, searchActive, query, 12)
                composer.updateRememberedValue(onSearch)
            }
            val onSearchClick = onSearch as Function0<*>
            composer.endReplaceGroup()
            // The label is made clickable with no indication and runs onSearchClick. baseColor,
            // also the outer background, goes in the slot where the placeholder passes its parsed
            // colour.
            androidx.compose.material3.S1_2.b(
                "\u641c\u7d22", ClickModifiers.noIndicationClickable(labelModifier, onSearchClick, composer, 6),
                baseColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 131056
            )
            // These calls close the button, text area, row, field and outer nodes in that order.
            // Their count must match the five startReusableNode calls above.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
