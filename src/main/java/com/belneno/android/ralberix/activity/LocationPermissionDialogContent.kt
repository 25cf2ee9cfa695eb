/*
 * Lays out the body of the location-permission dialog as a single column node. The column holds a
 * dark 14-size prompt, a 13f spacer, a grey 14-size list of steps, another spacer, and a
 * full-width image from a fixed resource id. The column node is emitted by hand: gather policy,
 * locals and modifier; open or reuse the node; write its properties; emit the children; close the
 * node. Both text styles copy the style read from the `S1_2.a` composition local and change only
 * the colour and the size. The class holds no state, so callers share the single `instance`.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import compose.ComposeNodeHelpers
import kotlin.jvm.functions.Function3
import widgets.ComposeWidgets

/** Body of the dialog that asks the user to enable the location permission. */
class LocationPermissionDialogContent : Function3<ColumnScope, Any?, Any?, Unit> {
  /**
   * One shared instance is enough because `invoke` reads nothing from the object.
   */
  companion object {
    @JvmField
    val instance: LocationPermissionDialogContent = LocationPermissionDialogContent()
  }

  override fun invoke(p1: ColumnScope, p2: Any?, p3: Any?) {
    val composer = p2 as Composer
    val changed = (p3 as Number).toInt()
    // The body is skipped only when bits 0x11 equal 16 and the composer allows skipping. For
    // example, 16 skips, while 17 redraws everything.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val modifierCompanion = androidx.compose.ui.m_2.b
      val columnPolicy = androidx.compose.foundation.layout.y_2.a(
        androidx.compose.foundation.layout.k_2.c,
        androidx.compose.ui.c_2.m, composer, 0,
      )
      val keyHash = composer.D()
      val localMap = composer.currentCompositionLocalMap
      val modifier = androidx.compose.ui.p_2.c(composer, modifierCompanion)
      val nodeFactory = androidx.compose.ui.node.r_2.b
      // A missing applier makes this branch call `c_2.k()` before the node is opened.
      if (composer.applier == null) {
        androidx.compose.runtime.c_2.k()
      }
      // emit the column layout node
      composer.startReusableNode()
      // The first composition creates the column node; recompositions reuse it.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      androidx.compose.runtime.c_2.s(composer, columnPolicy, androidx.compose.ui.node.r_2.f)
      androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
      val setKeyHash = androidx.compose.ui.node.r_2.g
      // The key hash is written on insert, or when the remembered value differs from the current
      // hash.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
      }
      androidx.compose.runtime.c_2.s(composer, modifier, androidx.compose.ui.node.r_2.d)
      // The same local is read again before the second text, so both texts start from the same
      // base style.
      val textStyleLocal = androidx.compose.material3.S1_2.a
      androidx.compose.material3.S1_2.b(
        "需要打开定位权限，才能帮您查找附近的优惠外卖哦~",
        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        androidx.compose.ui.text.T0_2.a(
          composer.L(textStyleLocal) as androidx.compose.ui.text.T0_2,
          androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")),
          android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212,
        ),
        composer, 6, 0, 65534,
      )
      // One spacing value serves both spacers, keeping the gaps equal.
      val spacing = 13f
      ComposeWidgets.VerticalSpacer(spacing, null, composer, 6)
      val textStyle = composer.L(textStyleLocal) as androidx.compose.ui.text.T0_2
      val fontSize = android.support.v4.media.session.b_2.C(14)
      androidx.compose.material3.S1_2.b(
        "1.点击右下角去开启\n2.进入权限设置页，选择位置权限，选择允许，即可开始享受外卖优惠",
        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        androidx.compose.ui.text.T0_2.a(
          textStyle,
          androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")), fontSize, null, null, null, 0L, 0, 0L,
          null, null, 16777212,
        ),
        composer, 6, 0, 65534,
      )
      ComposeWidgets.VerticalSpacer(spacing, null, composer, 6)
      // The image's modifier uses `O0_2.e` with 1.0f, the same call `StatusTextContent` uses for
      // its full-width pieces.
      ComposeWidgets.ScaledResourceImage(
        2131689642,
        androidx.compose.foundation.layout.O0_2.e(modifierCompanion, 1.0f),
        androidx.compose.ui.layout.l_2.f,
        composer, 432, 0,
      )
      // This closes the column node, so every text, spacer and the image above are its children.
      composer.endNode()
    }
  }
}
