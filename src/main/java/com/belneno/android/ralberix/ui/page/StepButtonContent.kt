/*
 * Supplies step button content as composable lambdas and picks one of five layouts from the
 * variant number set at construction. Each branch casts the receiver to the scope it expects,
 * ColumnScope or RowScope, reads the Composer and the change flags, and skips when the flags and
 * the composer allow it. Variants 0 and 3 emit the same spacers, a resource image and the step's
 * btnTitle. Variant 1 builds a fixed box with an image and btnTips, and variant 2 marks
 * RED_PACKAGE steps with an icon and a different title colour. Any other value shows btnTitle with
 * a style built from a composition local.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.text.font.l_2
import com.belneno.android.ralberix.entity.Step
import nodes.NodeUpdates
import app.ui.cards.ComposableLayouts

/**
 * variant picks the branch in invoke; step may be null, but variant 2 and the else branch
 * dereference it with !!.
 */
class StepButtonContent(
    val step: Step?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Any variant value other than 0 to 3 falls into the else branch, which treats the receiver as
     * a RowScope.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips when bit 16 is set, bit 1 is clear and the composer allows it: flags 16
                // skip, 17 always run the body. The receiver's own bits are not checked in this
                // branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableLayouts.SpacerSize(16f, null, composer, 6)
                    ComposableLayouts.ScaledResourceImage(2131689797, null, null, composer, 0, 6)
                    ComposableLayouts.SpacerSize(10f, null, composer, 6)
                    // With step or btnTitle null, toString() yields the text "null", not an empty
                    // string.
                    S1_2.b(
                        step?.btnTitle.toString(),
                        null,
                        w_2.d(4288651167L),
                        b_2.C(12),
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
                        null,
                        composer,
                        3456,
                        0,
                        131058
                    )
                }
            }

            1 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // Only this branch fills the scope bits, comparing the scope by equality through
                // composer.changed: 4 if changed, 2 if equal. For example, flags 16 with an equal
                // scope become 18, which permits the skip below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row spacer receives the scope and only the scope's flag bits, those
                    // under mask 0xe.
                    ComposableLayouts.RowSpacer(scope, null, composer, changed and 0xe)
                    val baseModifier = androidx.compose.ui.m_2.b
                    val modifier = androidx.compose.foundation.layout.O0_2.g(
                        androidx.compose.foundation.layout.O0_2.n(baseModifier, 130f),
                        18.5f
                    )
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                    val compositeKeyHash = composer.D()
                    val map = composer.currentCompositionLocalMap
                    val modifier1 = androidx.compose.ui.p_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.r_2.b
                    // Emit the box node, then apply its measure policy, locals and modifier
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // First composition creates the node; later ones reuse it, and the policy,
                    // locals, hash and modifier setters are then applied.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, map, androidx.compose.ui.node.r_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.r_2.g
                    // The hash is rewritten only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, modifier1, androidx.compose.ui.node.r_2.d)
                    val contentScale = androidx.compose.ui.layout.l_2.f
                    // The image is the box's first child and btnTips follows it inside the same
                    // box.
                    ComposableLayouts.ScaledResourceImage(
                        2131689493,
                        androidx.compose.foundation.layout.O0_2.c(baseModifier, 1.0f),
                        contentScale,
                        composer,
                        432,
                        0
                    )
                    val textColor = androidx.compose.ui.graphics.s_2.d
                    val lineHeight = b_2.C(14)
                    // A null step or btnTips gives the text "null" here as well; the line height
                    // from b_2.C(14) is passed only in this branch.
                    S1_2.b(
                        step?.btnTips.toString(),
                        baseModifier,
                        textColor,
                        b_2.C(10),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3504,
                        6,
                        130032
                    )
                    // Only the box is closed here, so the height spacer after it is a sibling in
                    // the row, not a child of the box.
                    composer.endNode()
                    ComposableLayouts.SpacerHeight(12f, null, composer, 6)
                }
            }

            2 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group wraps the RED_PACKAGE-only icon and spacer, so the group
                    // layout stays the same whether or not they are emitted.
                    composer.startReplaceGroup(-945879933)
                    // A null step throws NullPointerException here, after the replace group has
                    // been started.
                    val step = step!!
                    // The check is string equality on shopActivityStepUid; a null or any other uid
                    // skips the icon and spacer.
                    if ((step.shopActivityStepUid == "RED_PACKAGE")) {
                        ComposableLayouts.ResourceIcon(2131689776, 0, 2, composer, null)
                        ComposableLayouts.SpacerHeight(10f, null, composer, 6)
                    }
                    composer.endReplaceGroup()
                    // The same uid check picks one of two colour values, so RED_PACKAGE titles
                    // differ in colour from all others; a null btnTitle still prints "null".
                    S1_2.b(
                        step.btnTitle.toString(),
                        null,
                        w_2.d(
                            if ((step.shopActivityStepUid == "RED_PACKAGE")) 4294962375L else 4294967295L
                        ),
                        b_2.C(14),
                        null,
                        l_2.h,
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
                        199680,
                        0,
                        131026
                    )
                }
            }

            3 -> {
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Identical to variant 0; both expect a ColumnScope receiver.
                    ComposableLayouts.SpacerSize(16f, null, composer, 6)
                    ComposableLayouts.ScaledResourceImage(2131689797, null, null, composer, 0, 6)
                    ComposableLayouts.SpacerSize(10f, null, composer, 6)
                    S1_2.b(
                        step?.btnTitle.toString(),
                        null,
                        w_2.d(4288651167L),
                        b_2.C(12),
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
                        null,
                        composer,
                        3456,
                        0,
                        131058
                    )
                }
            }

            else -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null step fails at !!, while a null btnTitle falls back to an empty
                    // string, unlike the "null" text of the other branches.
                    val btnTitle = step!!.btnTitle
                    // Unlike the other branches, this one passes 0L in the slots where the others
                    // pass colour and size. It hands s_2.d, b_2.C(16) and l_2.h to T0_2.a,
                    // together with the value composer.L reads for S1_2.a.
                    S1_2.b(
                        btnTitle ?: "",
                        null,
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
                        androidx.compose.ui.text.T0_2.a(
                            composer.L(S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.s_2.d,
                            b_2.C(16),
                            l_2.h,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777208
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }
        }
    }
}
