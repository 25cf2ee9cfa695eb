/*
 * Draws a status block as a column node: a `ContentRow` holding the withdraw row, then an optional
 * status line. The withdraw row is a `WithdrawRowContent` built from `depositLabel`, `allowed`,
 * `dimmed`, `warn` and `onRequestWithdraw`, wrapped under a fixed key. The status line appears
 * only when `statusTextInner` is non-empty, after an 8f spacer, in a colour picked from the three
 * flags. The node follows the usual order: gather policy, locals and modifier; open or reuse the
 * node; write its properties; emit the children; close the node.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.runtime.Composer
import compose.ComposeNodeHelpers
import kotlin.jvm.functions.Function2
import widgets.ComposeWidgets

class StatusTextContent(
  val statusTextInner: String,
  val dimmed: Boolean,
  val allowed: Boolean,
  val warn: Boolean,
  val depositLabel: String,
  val onRequestWithdraw: () -> Unit,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(composer: Any?, changed: Any?) {
    val actualComposer = composer as Composer
    val dirty = (changed as Number).toInt()
    // The block is skipped only when bits 3 equal 2 and the composer allows skipping. For example,
    // 2 skips, while 3 or 0 redraws.
    if ((dirty and 3) == 2 && actualComposer.skipping) {
      actualComposer.skipToGroupEnd()
    } else {
      val modifierCompanion = androidx.compose.ui.m_2.b
      // The column modifier is built from the inside out: a full-width modifier, then `b_2.o` with
      // -2f, then `b_2.u` with 10f and 18f.
      val columnModifier = androidx.compose.foundation.layout.b_2.u(
        androidx.compose.foundation.layout.b_2.o(
          androidx.compose.foundation.layout.O0_2.e(modifierCompanion, 1.0f), 0.0f, -2f, 1,
        ),
        10f, 0.0f, 0.0f, 18f, 6,
      )
      val columnPolicy = androidx.compose.foundation.layout.y_2.a(
        androidx.compose.foundation.layout.k_2.c,
        androidx.compose.ui.c_2.m, actualComposer, 0,
      )
      val keyHash = actualComposer.D()
      val localMap = actualComposer.currentCompositionLocalMap
      val modifier = androidx.compose.ui.p_2.c(actualComposer, columnModifier)
      val nodeFactory = androidx.compose.ui.node.r_2.b
      // A missing applier makes this branch call `c_2.k()` before the node is opened.
      if (actualComposer.applier == null) {
        androidx.compose.runtime.c_2.k()
      }
      // emit the column layout node
      actualComposer.startReusableNode()
      if (actualComposer.inserting) {
        actualComposer.createNode(nodeFactory)
      } else {
        actualComposer.useNode()
      }
      androidx.compose.runtime.c_2.s(actualComposer, columnPolicy, androidx.compose.ui.node.r_2.f)
      androidx.compose.runtime.c_2.s(actualComposer, localMap, androidx.compose.ui.node.r_2.e)
      val setKeyHash = androidx.compose.ui.node.r_2.g
      // The key hash is written on insert, or when the stored value differs.
      if (actualComposer.inserting || actualComposer.rememberedValue() != keyHash) {
        ComposeNodeHelpers.setCompositeKeyHash(keyHash, actualComposer, keyHash, setKeyHash)
      }
      androidx.compose.runtime.c_2.s(actualComposer, modifier, androidx.compose.ui.node.r_2.d)
      // Every flag reaches the row through the wrapped content lambda, so the row follows the same
      // state as the status text below.
      ComposeWidgets.ContentRow(
        null, null, null,
        androidx.compose.runtime.internal.g.e(
          -945999728,
          WithdrawRowContent(depositLabel, allowed, dimmed, warn, onRequestWithdraw),
          actualComposer,
        ),
        actualComposer, 3072, 7,
      )
      // The replace group wraps the optional text so that its presence or absence stays inside one
      // group. It is closed whether or not the text was drawn.
      actualComposer.startReplaceGroup(138100125)
      if (statusTextInner.isNotEmpty()) {
        ComposeWidgets.VerticalSpacer(8f, null, actualComposer, 6)
        // Only a block that is not dimmed, and is both allowed and warned, is red. For example,
        // dimmed=true with warn=true stays grey.
        val textColor = when {
          dimmed -> androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
          allowed && warn -> androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF312F"))
          else -> androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
        }
        val textStyle = androidx.compose.ui.text.T0_2.a(
          actualComposer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
          textColor,
          android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212,
        )
        // The text uses a full-width modifier and the colour-adjusted style copied from the
        // `S1_2.a` local.
        androidx.compose.material3.S1_2.b(
          statusTextInner, androidx.compose.foundation.layout.O0_2.e(modifierCompanion, 1.0f), 0L, 0L, null,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, actualComposer, 48, 0, 65532,
        )
      }
      actualComposer.endReplaceGroup()
      // This closes the column node, so the row, the spacer and the text are its children.
      actualComposer.endNode()
    }
  }
}
