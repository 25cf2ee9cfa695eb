/*
 * Builds the body of a payment dialog inside a column: a rounded card holding a header, then one
 * card for each non-empty activity list, then a summary box with per-list item rows and a total
 * line, and finally a divider and a row of buttons. The code drives the Compose Composer directly.
 * For each layout node it calls startReusableNode, creates or reuses the node, pushes the node's
 * settings, and closes it with endNode, so every open must be matched by a close in nesting order.
 * The three activity lists are handled the same way in a fixed order, and each is wrapped in its
 * own replace group. The summary writes the shared rebateTotal box before the button content is
 * created with that same box.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.ActivityContent
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.entity.PayInfo
import kotlin.jvm.internal.Ref
import lambdas.ComposableContent
import nodes.NodeUpdates
import shapes.CornerShapes
import widgets.CommonWidgets

/**
 * Holds everything the dialog body shows or forwards. The three activity lists feed both the group
 * cards and the summary rows. rebateforGroups goes only to the header content. onDeny, onConfirm,
 * pendingForGroups, selectedForGroups and payInfoToggle are only passed on to the button content.
 * rebateTotal is a mutable box shared with the caller, and composing this body overwrites its
 * element.
 */
class PayDialogContent(
    val meiTuan: ArrayList<ActivityItem>,
    val taoBao: ArrayList<ActivityItem>,
    val jingDong: ArrayList<ActivityItem>,
    val rebateforGroups: kotlin.jvm.internal.z_2,
    val rebateTotal: Ref.DoubleRef,
    val payInfo: PayInfo?,
    val onDeny: () -> Unit,
    val onConfirm: () -> Unit,
    val pendingForGroups: ArrayList<ActivityItem>,
    val selectedForGroups: ArrayList<ActivityItem>,
    val payInfoToggle: (Any?, Any?) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Emits the whole dialog body in one pass. It opens the outer column node, composes the
     * header, the group cards, the summary box, the divider and the buttons, and then closes the
     * column. A skipped call emits nothing new and leaves rebateTotal untouched.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skipping needs bit 4 of changed set and bit 0 clear, and the composer must also allow
        // skipping. For example, changed = 16 gives 16 and 17 = 16, so the body may skip. Changed
        // = 17 gives 17, so it always recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val cardModifier = androidx.compose.foundation.s_2.f(
                O0_2.p(O0_2.e(companion, 1.0f)),
                androidx.compose.ui.graphics.s_2.d,
                CornerShapes.rounded(11f)
            )
            val arrangementTop = androidx.compose.foundation.layout.k_2.c
            val alignmentStart = androidx.compose.ui.c_2.m
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(arrangementTop, alignmentStart, composer, 0)
            val columnKeyHash = composer.D()
            // Captures the composition locals in effect here so the new or reused node receives
            // them below.
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.p_2.c(composer, cardModifier)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            // Opens the outer column node. Every node emitted up to the final endNode becomes its
            // descendant.
            composer.startReusableNode()
            // inserting is true when this position has no node yet, for example on first
            // composition. A fresh node is then built from nodeFactory. Otherwise the node already
            // stored at this position is reused and only its settings are pushed again.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // Writes the composite key hash only for a new node or when the stored value differs
            // from the current hash. This avoids a redundant update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, columnModifier, setModifier)

            // Header with the group overview
            val headerSpace = 18f
            val headerModifier = androidx.compose.foundation.layout.b_2.r(companion, 17f, headerSpace)
            val headerContent = androidx.compose.runtime.internal.g.e(
                -1749223936,
                ComposableContent(rebateforGroups, meiTuan, taoBao, jingDong, 12),
                composer
            )
            CommonWidgets.contentBox(headerModifier, null, null, headerContent, composer, 3078, 6)
            // The replace group is started and ended whether or not the list is empty. This keeps
            // the composer's group structure the same shape, so a list changing between empty and
            // non-empty does not misalign the slots of the cards that follow. Each group uses its
            // own fixed key.
            composer.startReplaceGroup(-44393394)
            if (!meiTuan.isEmpty()) {
                activityGroupCard(meiTuan, composer, 0)
                // Only the first two cards get a trailing spacer. The third card relies on the
                // spacer after the three groups. If only the first list is non-empty, two 12f
                // spacers therefore follow its card.
                CommonWidgets.verticalSpacer(12f, null, composer, 6)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-44388954)
            if (!taoBao.isEmpty()) {
                activityGroupCard(taoBao, composer, 0)
                CommonWidgets.verticalSpacer(12f, null, composer, 6)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-44384819)
            if (!jingDong.isEmpty()) {
                activityGroupCard(jingDong, composer, 0)
            }
            composer.endReplaceGroup()
            val innerSpace = 12f
            CommonWidgets.verticalSpacer(innerSpace, null, composer, 6)

            // Summary box
            val sidePadding = 15f
            val summaryWidth = O0_2.e(androidx.compose.foundation.layout.b_2.s(companion, sidePadding, 0.0f, 2), 1.0f)
            val summaryBackground = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7"))
            val summaryModifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.s_2.f(summaryWidth, summaryBackground, CornerShapes.rounded(7f)),
                innerSpace,
                0.0f,
                2
            )
            val summaryPolicy = androidx.compose.foundation.layout.y_2.a(arrangementTop, alignmentStart, composer, 0)
            val summaryKeyHash = composer.D()
            val summaryLocals = composer.currentCompositionLocalMap
            val summaryNodeModifier = androidx.compose.ui.p_2.c(composer, summaryModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            // Opens the summary box node as a child of the outer column. It is closed just before
            // the final 18f spacer, so the pay info, the group rows and the total row all sit
            // inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, summaryPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, summaryLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != summaryKeyHash) {
                NodeUpdates.setCompositeKeyHash(summaryKeyHash, composer, summaryKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, summaryNodeModifier, setModifier)
            // Gives the summary box its top gap of 15f, the same value used for its side padding.
            CommonWidgets.verticalSpacer(sidePadding, null, composer, 6)
            // The pay info is read into a local once. This same value decides the pay info
            // content, the total label suffix, the amount text and the button content.
            val info = payInfo
            val payInfoContent = androidx.compose.runtime.internal.g.e(1830384502, ActivityContent(info, 12), composer)
            CommonWidgets.contentBox(null, null, null, payInfoContent, composer, 3072, 7)
            val rowSpace = 9f
            CommonWidgets.verticalSpacer(rowSpace, null, composer, 6)
            // The surrounding replace group is always opened and closed, and only its body depends
            // on the list. This matches the pattern used for the cards above.
            composer.startReplaceGroup(-945126313)
            val centerVertically = androidx.compose.ui.c_2.j
            // The total is taken from the first item of the group
            if (!meiTuan.isEmpty()) {
                // Every non-empty list overwrites rebateTotal rather than adding to it, so the
                // last non-empty list in the fixed order decides the value. For example, if the
                // first list's first item gives 3 × 2.5 = 7.5 and the third list's first item
                // gives 2 × 4 = 8, the total ends as 8.
                rebateTotal.element = meiTuan[0].totalInventory * meiTuan[0].rebateMoney
                // This log runs every time this branch is composed, so it can repeat on each
                // recomposition while the list is non-empty.
                Log.i(
                    "TAG",
                    "PayActivityDialog: ${meiTuan[0].totalInventory},meiTuan[0].rebateMoney = ${meiTuan[0].rebateMoney}"
                )
                val rowPolicy = K0_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 0)
                val rowKeyHash = composer.D()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                // Opens a row node for this list's label and item column. The item column opened
                // inside it is closed first by the two consecutive endNode calls after the loop,
                // and then the row itself is closed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, rowModifier, setModifier)
                val labelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                val labelSize = android.support.v4.media.session.b_2.C(13)
                // Draws the fixed label for this list in the grey color at size 13. The label sits
                // in the row to the left of the item column.
                S1_2.b(
                    "\u7f8e\u56e2\uff1a", null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3078, 0, 131058
                )
                val itemsPolicy = androidx.compose.foundation.layout.y_2.a(arrangementTop, alignmentStart, composer, 0)
                val itemsKeyHash = composer.D()
                val itemsLocals = composer.currentCompositionLocalMap
                val itemsModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, itemsPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, itemsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                    NodeUpdates.setCompositeKeyHash(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, itemsModifier, setModifier)
                // A separate replace group wraps the loop so the number of item rows can change
                // between compositions. It emits one row per item in list order, and an empty
                // group never reaches this point because the branch is guarded.
                composer.startReplaceGroup(-1331977411)
                for (item in meiTuan) {
                    inventoryRebateRow(item, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-945100069)
            if (!taoBao.isEmpty()) {
                // Applies the same first-item rule as the previous list. A non-empty list here
                // replaces whatever the earlier list wrote.
                rebateTotal.element = taoBao[0].totalInventory * taoBao[0].rebateMoney
                val rowPolicy = K0_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 0)
                val rowKeyHash = composer.D()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, rowModifier, setModifier)
                val labelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                val labelSize = android.support.v4.media.session.b_2.C(13)
                S1_2.b(
                    "\u6dd8\u5b9d\u95ea\u8d2d\uff1a", null, labelColor, labelSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                val itemsPolicy = androidx.compose.foundation.layout.y_2.a(arrangementTop, alignmentStart, composer, 0)
                val itemsKeyHash = composer.D()
                val itemsLocals = composer.currentCompositionLocalMap
                val itemsModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, itemsPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, itemsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                    NodeUpdates.setCompositeKeyHash(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, itemsModifier, setModifier)
                composer.startReplaceGroup(-1331957027)
                for (item in taoBao) {
                    inventoryRebateRow(item, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-945079661)
            if (!jingDong.isEmpty()) {
                // This list is handled last, so its first item fixes the total whenever it is
                // non-empty. If all three lists are empty, the box keeps the value the caller gave
                // it, and the total row below shows that value.
                rebateTotal.element = jingDong[0].totalInventory * jingDong[0].rebateMoney
                val rowPolicy = K0_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 0)
                val rowKeyHash = composer.D()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, rowModifier, setModifier)
                val labelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                val labelSize = android.support.v4.media.session.b_2.C(13)
                S1_2.b(
                    "\u4eac\u4e1c\uff1a", null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3078, 0, 131058
                )
                val itemsPolicy = androidx.compose.foundation.layout.y_2.a(arrangementTop, alignmentStart, composer, 0)
                val itemsKeyHash = composer.D()
                val itemsLocals = composer.currentCompositionLocalMap
                val itemsModifier = androidx.compose.ui.p_2.c(composer, companion)
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.s(composer, itemsPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.s(composer, itemsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                    NodeUpdates.setCompositeKeyHash(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, itemsModifier, setModifier)
                composer.startReplaceGroup(-1331936835)
                for (item in jingDong) {
                    inventoryRebateRow(item, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Total row
            val totalPolicy = K0_2.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 0)
            val totalKeyHash = composer.D()
            val totalLocals = composer.currentCompositionLocalMap
            val totalModifier = androidx.compose.ui.p_2.c(composer, companion)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, totalPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, totalLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != totalKeyHash) {
                NodeUpdates.setCompositeKeyHash(totalKeyHash, composer, totalKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, totalModifier, setModifier)
            val rowScope = N0_2.a
            // The bracketed suffix is appended to the label only when pay info is present. Without
            // pay info, the label is just the prefix text followed by the colon character.
            val totalLabel = androidx.compose.runtime.a_2.n(
                StringBuilder("\u603b\u8ba1"),
                if (info == null) "" else "(-\u5df2\u51bb\u7ed3\u91d1\u989d)",
                '\uff1a'
            )
            val totalLabelColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
            val totalLabelSize = android.support.v4.media.session.b_2.C(13)
            S1_2.b(
                totalLabel, null, totalLabelColor, totalLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3072, 0, 131058
            )
            // The weighted spacer sits between the label and the amount inside this row's scope.
            CommonWidgets.weightSpacer(rowScope, null, composer, 6)
            // With pay info: "￥total-￥paid=￥rest", otherwise only "￥total"
            val totalAmount = StringBuilder()
                .append(if (info == null) "" else "\uffe5" + String.format("%.2f", rebateTotal.element))
                .append(if (info == null) "" else "-\uffe5${info.balancePaidAmount ?: 0.0}=")
                .append('\uffe5')
                .append(
                    if (info == null) {
                        // Without pay info, the first two appends are empty, so the text is the
                        // currency sign plus the total with two decimals. For example, a total of
                        // 7.5 gives "￥7.50".
                        String.format("%.2f", rebateTotal.element)
                    } else {
                        // With pay info, the paid amount is subtracted, and a null amount counts
                        // as 0.0. For a total of 7.5 and a paid amount of 2.0, the text is
                        // "￥7.50-￥2.0=￥5.50". The paid amount in the middle is not forced to two
                        // decimals.
                        String.format("%.2f", rebateTotal.element - (info.balancePaidAmount ?: 0.0))
                    }
                )
                .toString()
            val amountSize = android.support.v4.media.session.b_2.C(13)
            val amountColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF201F"))
            S1_2.b(
                totalAmount, null, amountColor, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3072, 0, 131058
            )
            // This spacer is still inside the total row, because the row is closed by the endNode
            // that follows it.
            CommonWidgets.verticalSpacer(rowSpace, null, composer, 6)
            composer.endNode()
            // This spacer is emitted after the total row is closed, so it forms the bottom gap of
            // the summary box. The summary box itself is closed right after it.
            CommonWidgets.verticalSpacer(rowSpace, null, composer, 6)
            composer.endNode()
            // Now back in the outer column, this spacer reuses the 18f header spacing before the
            // divider.
            CommonWidgets.verticalSpacer(headerSpace, null, composer, 6)

            // Divider and bottom buttons
            val dividerModifier = O0_2.g(companion, 1f)
            val dividerColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA"))
            // The divider separates the summary from the buttons, drawn in a light grey with a
            // thickness modifier of 1f.
            CommonWidgets.divider(dividerModifier, dividerColor, composer, 6, 0)
            val buttonsModifier = O0_2.g(O0_2.e(companion, 1.0f), 48f)
            // The button content receives the same rebateTotal box. By the time it is created, the
            // box already holds the value written by the summary branches above, and the toggle
            // and selection lists are passed through unchanged.
            app.ui.cards.ComposableLayouts.Row(
                buttonsModifier,
                null,
                null,
                androidx.compose.runtime.internal.g.e(
                    -1947319113,
                    PayDialogButtons(
                        info,
                        onDeny,
                        onConfirm,
                        pendingForGroups,
                        selectedForGroups,
                        payInfoToggle,
                        rebateTotal,
                        0
                    ),
                    composer
                ),
                composer,
                3078,
                6
            )
            // Closes the outer column node opened at the start of the non-skipping branch. Without
            // this call, the composer's node nesting would stay unbalanced after the buttons.
            composer.endNode()
        }
    }
}
