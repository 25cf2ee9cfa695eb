/*
 * Draws one of fifteen fixed pieces of Compose UI, chosen by index and filled in from text, by
 * driving the Composer directly instead of through generated composable calls. invoke gets the
 * slot argument p1, the composer p2 and the caller's change flags p3. Each branch first decides
 * whether it may skip, then emits calls in place or opens a layout node by hand. Every
 * node-building branch follows one order: build a measure policy and modifier, start a reusable
 * node, create or reuse it, write policy, locals, key hash and modifier into it, then emit
 * children. Branches 11, 12 and 13 finish with endNode, while the text-field branches pass their
 * content to LayoutOutlines.invokeAndEndNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.ui.page.showCountdownFromMillis
import app.util.ClickableHelper
import gradient.GradientKit
import outline.LayoutOutlines
import shapes.CornerHelper
import widget.ComposeButtonKit

/**
 * Slot content for text fields (placeholder plus inner text field) and for
 * label rows and columns; [index] selects which one is drawn.
 */
class LabelContent(
    val text: String,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {

  /**
   * p1's runtime type must match what the chosen branch casts it to, or the cast throws
   * ClassCastException. That is a Function2 for indices 0, 1, 4 and any index outside 0..13, a
   * ColumnScope for 9 and 13, and a RowScope for the rest. p3 holds the caller's change flags, and
   * every emitted call goes through p2.
   */
  override fun invoke(
      p1: Any,
      p2: Composer,
      p3: Int,
  ) {
    // An index that matches no case, for example 14 or -1, falls through to the else branch and
    // draws the real-name input hint.
    when (index) {
      0 -> {
        // Case 0 puts the inner text field in a box and overlays the paste hint while text is
        // empty.
        val content = p1 as Function2<*, *, *>
        // When the bits in 6 are zero, the caller has not said whether content changed, so the
        // composer is asked: 4 marks it changed, 2 unchanged. Example: p3 = 16 with the same
        // content instance as last time gives changed = 18.
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(content)) 4 else 2) else p3
        // Skipping needs the masked flags to equal exactly 18 (content unchanged, bit 0x10 set,
        // bit 0x1 clear) and the composer to be skipping. A new content instance with p3 = 16
        // gives changed = 20, masked 20, so the body runs.
        if ((changed and 0x13) == 18 && p2.skipping) {
          // Keeps what this group emitted last time instead of recomposing it.
          p2.skipToGroupEnd()
        } else {
          // This alignment (c_2.d) differs from the c_2.e used by case 1 and the else branch,
          // which otherwise set up the same box.
          val alignment = androidx.compose.ui.c_2.d
          val base = androidx.compose.ui.m_2.b
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
          // Read before the node starts; it is written into the node below only when inserting or
          // when it differs from the remembered value.
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, base)
          val factory = androidx.compose.ui.node.r_2.b
          // Without an applier no node can be created or reused, so the branch calls c_2.k() and
          // then throws NullPointerException.
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          // Opens the node group; the reusable form lets the runtime recycle an existing node of
          // the same kind.
          p2.startReusableNode()
          // On first composition the node is built from factory; on recomposition the existing
          // node is reused, so the writes below must suit both paths.
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          // Policy, locals and modifier are each written with their own r_2 member; keep these
          // pairings and this order when editing any node-building branch.
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          // Stops the key hash from being rewritten on every recomposition: only a new node or a
          // changed value reaches updateCompositeKeyHash.
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          // The hint sits in its own replace group with a fixed key, so the slot table lines up
          // whether or not the hint is emitted.
          p2.startReplaceGroup(486377328)
          // The hint shows only for empty text. Any character, even a space, hides it, while the
          // content is still drawn.
          if (text.length == 0) {
            androidx.compose.material3.S1_2.b(
                "点击粘贴复制的推广链接",
                null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                android.support.v4.media.session.b_2.C(12),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2, 3078, 0, 131058,
            )
          }
          // Must pair with startReplaceGroup above on both outcomes of the if, or later slots
          // would be read against the wrong group.
          p2.endReplaceGroup()
          // changed and 0xe keeps only the content's own change bits (bits 1 to 3). This branch
          // has no endNode of its own, unlike cases 11, 12 and 13.
          LayoutOutlines.invokeAndEndNode(content, p2, changed and 0xe)
        }
      }

      1 -> {
        // Case 1 repeats case 0 with alignment c_2.e, its own group key, b_2.C(15) and the hint
        // "-".
        val content = p1 as Function2<*, *, *>
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(content)) 4 else 2) else p3
        if ((changed and 0x13) == 18 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val alignment = androidx.compose.ui.c_2.e
          val base = androidx.compose.ui.m_2.b
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, base)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          // Group key differs from case 0's, so the two branches keep separate group identities.
          p2.startReplaceGroup(492874605)
          if (text.length == 0) {
            androidx.compose.material3.S1_2.b(
                "-",
                null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                android.support.v4.media.session.b_2.C(15),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2, 3078, 0, 131058,
            )
          }
          p2.endReplaceGroup()
          LayoutOutlines.invokeAndEndNode(content, p2, changed and 0xe)
        }
      }

      2 -> {
        // Case 2 is a row of an image, a 7F space and text styled with #FF9C2B, b_2.C(12) and
        // l_2.h. p3 is not refined here, so skipping depends only on the caller's flags.
        val content = p1 as RowScope
        // Scope branches may skip only with bit 0x10 set and bit 0x1 clear. For example, p3 = 16
        // can skip and p3 = 17 cannot.
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          ComposeButtonKit.image(2131689693, null, null, p2, 0, 6)
          ComposeButtonKit.horizontalSpace(7F, null, p2, 6)
          val style = androidx.compose.ui.text.T0_2.a(
              p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF9C2B")),
              android.support.v4.media.session.b_2.C(12),
              androidx.compose.ui.text.font.l_2.h,
              null, null, 0L, 0, 0L, null, null, 16777208,
          )
          androidx.compose.material3.S1_2.b(
              text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              style, p2, 0, 0, 65534,
          )
        }
      }

      3 -> {
        // Case 3 draws a clickable "提现明细" link for any text except "商家余额"; for that text the row
        // stays empty.
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else if (text != "商家余额") {
          // Captured so the remembered click action below is built from the current context.
          val context = p2.L(LocalContext) as Context
          val style = androidx.compose.ui.text.T0_2.a(
              p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
              android.support.v4.media.session.b_2.C(14),
              null, null, null, 0L, 0, 0L, null, null, 16777212,
          )
          val base = androidx.compose.ui.m_2.b
          // The remember logic has its own replace group, so its slot is only recorded when the
          // link is shown.
          p2.startReplaceGroup(-768040213)
          val contextChanged = p2.changedInstance(context)
          var remembered = p2.rememberedValue()
          // A new NavigationAction2(context, 10) is built only when the context instance changed
          // or the stored value equals m_2.a. Otherwise the same action object is reused across
          // recompositions.
          if (contextChanged || remembered == androidx.compose.runtime.m_2.a) {
            remembered = NavigationAction2(context, 10)
            p2.updateRememberedValue(remembered)
          }
          // The remembered value is passed on as a no-argument function to
          // ClickableHelper.clickable.
          val onClick = remembered as Function0<*>
          p2.endReplaceGroup()
          androidx.compose.material3.S1_2.b(
              "提现明细",
              ClickableHelper.clickable(base, onClick, p2, 6),
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              style, p2, 6, 0, 65532,
          )
        }
      }

      4 -> {
        // Case 4 is the question-description field: a box decorated with 30F, a #F6F6F6 fill,
        // CornerHelper.rounded(15F) and 8F, with a #999999 hint at b_2.C(13) while text is empty.
        val content = p1 as Function2<*, *, *>
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(content)) 4 else 2) else p3
        if ((changed and 0x13) == 18 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val base = androidx.compose.ui.m_2.b
          val fieldModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
              androidx.compose.foundation.s_2.f(
                  androidx.compose.foundation.layout.O0_2.g(base, 30F),
                  androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F6F6F6")),
                  CornerHelper.rounded(15F),
              ),
              8F,
              0.0F,
              2,
          )
          // Same alignment as case 0 (c_2.d), but the modifier is the decorated fieldModifier
          // instead of the bare base.
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.d, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, fieldModifier)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          p2.startReplaceGroup(1734464352)
          // Same empty-text rule as case 0: any character hides the hint, and the content is drawn
          // either way.
          if (text.length == 0) {
            val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
            val fontSize = android.support.v4.media.session.b_2.C(13)
            androidx.compose.material3.S1_2.b(
                "请用一句话描述您的问题~",
                androidx.compose.foundation.layout.O0_2.e(base, 1.0F),
                hintColor,
                fontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2, 3126, 0, 131056,
            )
          }
          p2.endReplaceGroup()
          LayoutOutlines.invokeAndEndNode(content, p2, changed and 0xe)
        }
      }

      5 -> {
        // Case 5 shows the transfer method. Text exactly "WECHAT_PAY" picks one image and the "微信"
        // prefix; any other value, including an empty string, picks the other image and "支付宝".
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val payType = text
          ComposeButtonKit.image(
              if (payType == "WECHAT_PAY") 2131689726 else 2131689730,
              null, null, p2, 0, 6,
          )
          ComposeButtonKit.horizontalSpace(3F, null, p2, 6)
          // The label is the prefix plus "转账", so "WECHAT_PAY" gives "微信转账".
          androidx.compose.material3.S1_2.b(
              (if (payType == "WECHAT_PAY") "微信" else "支付宝") + "转账",
              null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              androidx.compose.ui.text.T0_2.a(
                  p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                  androidx.compose.ui.graphics.s_2.b,
                  android.support.v4.media.session.b_2.C(14),
                  null, null, null, 0L, 0, 0L, null, null, 16777212,
              ),
              p2, 0, 0, 65534,
          )
        }
      }

      6 -> {
        // Case 6 draws text with color #1A1A1A, b_2.C(18) and l_2.h, passed as separate arguments
        // rather than through a style.
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val fontSize = android.support.v4.media.session.b_2.C(18)
          val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A"))
          val fontWeight = androidx.compose.ui.text.font.l_2.h
          androidx.compose.material3.S1_2.b(
              text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, null, p2, 199680, 0, 131026,
          )
        }
      }

      7 -> {
        // Case 7 emits exactly the same call as case 6, so both indices render the same text
        // identically.
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val fontSize = android.support.v4.media.session.b_2.C(18)
          val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A"))
          val fontWeight = androidx.compose.ui.text.font.l_2.h
          androidx.compose.material3.S1_2.b(
              text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, null, p2, 199680, 0, 131026,
          )
        }
      }

      8 -> {
        // Case 8 is a #CCCCCC CornerHelper.circle mark sized with 5F, a 7.5F space and a note.
        // Only text exactly "暂不报名" selects "请先报名后下单。"; any other text, empty included, selects
        // "仅用于核对信息。".
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          androidx.compose.foundation.layout.p_2.a(
              androidx.compose.foundation.s_2.f(
                  androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, 5F),
                  androidx.compose.ui.graphics.w_2.c(Color.parseColor("#CCCCCC")),
                  CornerHelper.circle,
              ),
              p2,
              0,
          )
          ComposeButtonKit.horizontalSpace(7.5F, null, p2, 6)
          androidx.compose.material3.S1_2.b(
              if (text == "暂不报名") "请先报名后下单。" else "仅用于核对信息。",
              null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              androidx.compose.ui.text.T0_2.a(
                  p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                  androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                  android.support.v4.media.session.b_2.C(12),
                  null, null, null, 0L, 0, 0L, null, null, 16777212,
              ),
              p2, 0, 0, 65534,
          )
        }
      }

      9 -> {
        // Case 9 stacks an image, a 3F vertical space and text styled #666666 at b_2.C(12), with
        // b_2.u given 16.5F and 110F and an alignment value from k_2(3).
        val content = p1 as ColumnScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          ComposeButtonKit.image(2131689632, null, null, p2, 0, 6)
          ComposeButtonKit.verticalSpace(3F, null, p2, 6)
          val style = androidx.compose.ui.text.T0_2.a(
              p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
              android.support.v4.media.session.b_2.C(12),
              androidx.compose.ui.text.font.l_2.h,
              null, null, 0L, 0, 0L, null, null, 16777208,
          )
          val modifier: Modifier = androidx.compose.foundation.layout.b_2.u(
              androidx.compose.ui.m_2.b, 0.0F, 16.5F, 0.0F, 110F, 5,
          )
          val textAlign = androidx.compose.ui.text.style.k_2(3)
          androidx.compose.material3.S1_2.b(
              text, modifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
              style, p2, 48, 0, 65020,
          )
        }
      }

      10 -> {
        // Case 10 shows the fixed "提交凭证" label, a 2F space and a countdown. text is the input to
        // millisUntilStepEnd, and its result is handed to showCountdownFromMillis.
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val fontSize = android.support.v4.media.session.b_2.C(16)
          androidx.compose.material3.S1_2.b(
              "提交凭证",
              null,
              androidx.compose.ui.graphics.w_2.d(4278190080L),
              fontSize,
              null,
              androidx.compose.ui.text.font.l_2.h,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              p2, 200070, 0, 131026,
          )
          ComposeButtonKit.horizontalSpace(2F, null, p2, 6)
          androidx.compose.foundation.runComposable(p2) { showCountdownFromMillis(Modifier, millisUntilStepEnd(text.toString())) }
        }
      }

      11 -> {
        val content = p1 as RowScope
        // Unlike the other RowScope branches, case 11 uses the scope (content.a below), so it
        // refines p3 with changed(content) using the same 4/2 scheme as the Function2 branches.
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changed(content)) 4 else 2) else p3
        if ((changed and 0x13) == 18 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          // The 9F spacing is used on both sides of the icon, so one change keeps them equal.
          val spacing = 9F
          ComposeButtonKit.horizontalSpace(spacing, null, p2, 6)
          // tint colors the icon, the text and the button label, and through s_2.c with 0.2F the
          // button border, so one change restyles all four.
          val tint = androidx.compose.ui.graphics.s_2.d
          val base = androidx.compose.ui.m_2.b
          ComposeButtonKit.icon(2131689783, androidx.compose.foundation.layout.O0_2.k(base, 11F), tint, p2, 432, 0)
          ComposeButtonKit.horizontalSpace(spacing, null, p2, 6)
          val fontSize = android.support.v4.media.session.b_2.C(12)
          // content.a(base, 1.0F) is the one use of the row scope in this branch, and the reason
          // this branch tracks changes to content.
          val weighted: Modifier = content.a(base, 1.0F)
          androidx.compose.material3.S1_2.b(
              text, weighted, tint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              p2, 3456, 0, 131056,
          )
          // gap goes twice into b_2.u for the button modifier and once more as the space after the
          // button.
          val gap = 2F
          val sized: Modifier = androidx.compose.foundation.layout.O0_2.g(
              androidx.compose.foundation.layout.O0_2.n(
                  androidx.compose.foundation.layout.b_2.u(base, 0.0F, gap, 0.0F, gap, 5),
                  46F,
              ),
              23F,
          )
          val borderColor = androidx.compose.ui.graphics.s_2.c(0.2F, tint)
          // The same 12F radius shapes both the border and the gradient background, so their
          // outlines match.
          val radius = 12F
          val bordered: Modifier = androidx.compose.foundation.y_2.a(sized, 0.5F, borderColor, CornerHelper.rounded(radius))
          // Background gradient runs from #FF5852 to #FF6562.
          val gradientColors = listOf(
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF5852"))),
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF6562"))),
          )
          val buttonModifier: Modifier = androidx.compose.foundation.s_2.e(
              bordered,
              GradientKit.fromColors(gradientColors),
              CornerHelper.rounded(radius),
              4,
          )
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, buttonModifier)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          androidx.compose.material3.S1_2.b(
              "搜索",
              null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              androidx.compose.ui.text.T0_2.a(
                  p2.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                  tint,
                  android.support.v4.media.session.b_2.C(12),
                  null, null, null, 0L, 3, 0L, null, null, 16744444,
              ),
              p2, 6, 0, 65534,
          )
          // Ends the button node before the trailing space, so the space is a sibling in the row
          // and not a child of the button.
          p2.endNode()
          ComposeButtonKit.horizontalSpace(gap, null, p2, 6)
        }
      }

      12 -> {
        // Case 12 is a badge reading "最高￥" plus text, followed in the row by a "待入账" note outside
        // the badge.
        val content = p1 as RowScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val base = androidx.compose.ui.m_2.b
          val borderColors = listOf(
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFBCC1"))),
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFE3DF"))),
          )
          val borderBrush = GradientKit.fromColors(borderColors)
          val largeCorner = 10F
          val smallCorner = 2F
          val mediumCorner = 8F
          // Corner values 10F, 2F, 8F, 10F go in this order to both the border shape and the
          // background shape. Change them together, or the gradient border and the fill stop
          // lining up.
          val borderShape = CornerHelper.roundedCorners(largeCorner, smallCorner, mediumCorner, largeCorner)
          // A 0.8 dp border painted with the gradient from #FFBCC1 to #FFE3DF.
          val border = BorderModifierNodeElement(androidx.compose.ui.unit.Dp(0.8F), borderBrush, borderShape)
          val backgroundColors = listOf(
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFDADA"))),
              androidx.compose.ui.graphics.s_2(androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FFEAE5"))),
          )
          val badgeModifier: Modifier = androidx.compose.foundation.layout.b_2.r(
              androidx.compose.foundation.s_2.e(
                  border,
                  GradientKit.fromColors(backgroundColors),
                  CornerHelper.roundedCorners(largeCorner, smallCorner, mediumCorner, largeCorner),
                  4,
              ),
              7F,
              4F,
          )
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, badgeModifier)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          // Example: text "20" gives "最高￥20"; an empty text still shows the prefix alone.
          val amountText = "最高￥" + text
          val localTextStyle = androidx.compose.material3.S1_2.a
          androidx.compose.material3.S1_2.b(
              amountText,
              null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              androidx.compose.ui.text.T0_2.a(
                  p2.L(localTextStyle) as androidx.compose.ui.text.T0_2,
                  androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0000")),
                  android.support.v4.media.session.b_2.C(12),
                  androidx.compose.ui.text.font.l_2.h,
                  null, null, 0L, 0, 0L, null, null, 16777208,
              ),
              p2, 0, 0, 65534,
          )
          // Ends the badge node, so "待入账" is placed next to the badge in the row rather than
          // inside it.
          p2.endNode()
          val pendingStyle = androidx.compose.ui.text.T0_2.a(
              p2.L(localTextStyle) as androidx.compose.ui.text.T0_2,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#AB5A65")),
              android.support.v4.media.session.b_2.C(12),
              null, null, null, 0L, 0, 0L, null, null, 16777212,
          )
          androidx.compose.material3.S1_2.b(
              "待入账",
              androidx.compose.foundation.layout.b_2.s(base, 6F, 0.0F, 2),
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              pendingStyle, p2, 54, 0, 65532,
          )
        }
      }

      13 -> {
        // Case 13 stacks text in #FF1C1C at b_2.C(20) with l_2.h, a 2F vertical space and a "去提现"
        // label inside a rounded background box.
        val content = p1 as ColumnScope
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val localTextStyle = androidx.compose.material3.S1_2.a
          val currentStyle = p2.L(localTextStyle) as androidx.compose.ui.text.T0_2
          val fontSize = android.support.v4.media.session.b_2.C(20)
          val fontWeight = androidx.compose.ui.text.font.l_2.h
          val amountStyle = androidx.compose.ui.text.T0_2.a(
              currentStyle,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1C1C")),
              fontSize,
              fontWeight,
              null, null, 0L, 0, 0L, null, null, 16777208,
          )
          androidx.compose.material3.S1_2.b(
              text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
              amountStyle, p2, 0, 3120, 55294,
          )
          ComposeButtonKit.verticalSpace(2F, null, p2, 6)
          val base = androidx.compose.ui.m_2.b
          val background = androidx.compose.ui.graphics.w_2.d(2365581030L)
          // 11F serves as the corner radius of the background and as the first value passed to the
          // label's b_2.r call.
          val radius = 11F
          val buttonModifier: Modifier = androidx.compose.foundation.s_2.f(base, background, CornerHelper.rounded(radius))
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, buttonModifier)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          val buttonStyle = androidx.compose.ui.text.T0_2.a(
              p2.L(localTextStyle) as androidx.compose.ui.text.T0_2,
              androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF1C1C")),
              android.support.v4.media.session.b_2.C(14),
              null, null, null, 0L, 0, 0L, null, null, 16777212,
          )
          androidx.compose.material3.S1_2.b(
              "去提现",
              androidx.compose.foundation.layout.b_2.r(base, radius, 4F),
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              buttonStyle, p2, 54, 0, 65532,
          )
          // Ends the background box; it pairs with the startReusableNode above.
          p2.endNode()
        }
      }

      else -> {
        // Any index outside 0..13 lands here and draws the "请输入真实姓名" hint at b_2.C(15) with
        // alignment c_2.e, the same box set-up as case 1.
        val content = p1 as Function2<*, *, *>
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(content)) 4 else 2) else p3
        if ((changed and 0x13) == 18 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val alignment = androidx.compose.ui.c_2.e
          val base = androidx.compose.ui.m_2.b
          val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
          val keyHash = p2.D()
          val locals: CompositionLocalMap = p2.currentCompositionLocalMap
          val modifier: Modifier = androidx.compose.ui.p_2.c(p2, base)
          val factory = androidx.compose.ui.node.r_2.b
          if (p2.applier == null) {
            androidx.compose.runtime.c_2.k()
            throw NullPointerException()
          }
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          androidx.compose.runtime.c_2.s(p2, policy, androidx.compose.ui.node.r_2.f)
          androidx.compose.runtime.c_2.s(p2, locals, androidx.compose.ui.node.r_2.e)
          val setKeyHash = androidx.compose.ui.node.r_2.g
          if (p2.inserting || p2.rememberedValue() != keyHash) {
            LayoutOutlines.updateCompositeKeyHash(keyHash, p2, keyHash, setKeyHash)
          }
          androidx.compose.runtime.c_2.s(p2, modifier, androidx.compose.ui.node.r_2.d)
          // Its own group key, with the same empty-text rule as cases 0, 1 and 4.
          p2.startReplaceGroup(-802443422)
          if (text.length == 0) {
            androidx.compose.material3.S1_2.b(
                "请输入真实姓名",
                null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                android.support.v4.media.session.b_2.C(15),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2, 3078, 0, 131058,
            )
          }
          p2.endReplaceGroup()
          LayoutOutlines.invokeAndEndNode(content, p2, changed and 0xe)
        }
      }
    }
  }
}
