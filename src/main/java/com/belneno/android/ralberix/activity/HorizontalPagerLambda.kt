/*
 * Draws one pager page from the image resource id stored at the page index of `itemList`. Every
 * entry must be a `Number`, and a page index past the end of the list throws. Kind 0 builds a box
 * layout node by hand and places the image inside it, using the id's decimal text as the content
 * description. The other kind passes the id straight to `ScaledResourceImage`.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.b

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import compose.ComposeNodeHelpers
import kotlin.jvm.functions.Function4
import widgets.ComposeWidgets

/** Pager page showing the image resource at the page index of [itemList]. */
class HorizontalPagerLambda(
  val itemList: List<*>,
  val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

  override fun invoke(scope: Any?, pageNum: Any?, composer: Any?, flags: Any?) {
    when (kind) {
      0 -> {
        scope as PagerScope
        val i = (pageNum as Number).toInt()
        val comp = composer as Composer
        (flags as Number).toInt()
        // The box modifier, the layout policy, the key hash, the locals and the materialized
        // modifier are all gathered before the node is opened, because the setters below need
        // them.
        val modifierCompanion = androidx.compose.ui.m_2.b
        val boxModifier = androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0f)
        val boxPolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
        val keyHash = comp.D()
        val localMap = comp.currentCompositionLocalMap
        val modifier = androidx.compose.ui.p_2.c(comp, boxModifier)
        val nodeFactory = androidx.compose.ui.node.r_2.b
        // A missing applier makes this branch call `c_2.k()` before any node is emitted.
        if (comp.applier == null) {
          androidx.compose.runtime.c_2.k()
        }
        // emit the box layout node
        comp.startReusableNode()
        // On the first composition, a new node comes from the factory; on later ones, the existing
        // node is reused.
        if (comp.inserting) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        // The policy, the locals and the modifier are written into the node through the `r_2`
        // setter values, with the modifier last.
        androidx.compose.runtime.c_2.s(comp, boxPolicy, androidx.compose.ui.node.r_2.f)
        androidx.compose.runtime.c_2.s(comp, localMap, androidx.compose.ui.node.r_2.e)
        val setKeyHash = androidx.compose.ui.node.r_2.g
        // The composite key hash is written only on insert or when the remembered value no longer
        // matches.
        if (comp.inserting || comp.rememberedValue() != keyHash) {
          ComposeNodeHelpers.setCompositeKeyHash(keyHash, comp, keyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.s(comp, modifier, androidx.compose.ui.node.r_2.d)
        val painter = android.support.v4.media.session.b_2.G((itemList[i] as Number).toInt(), 0, comp)
        // For example, id 2131689642 gives the description string "2131689642".
        val adContent = (itemList[i] as Number).toInt().toString()
        val contentScale = androidx.compose.ui.layout.l_2.f
        androidx.compose.foundation.s_2.b(
          painter, adContent, androidx.compose.foundation.layout.O0_2.c(modifierCompanion, 1.0f), null,
          contentScale, 0.0f, null, comp, 24960, 104,
        )
        // This closes the node opened by `startReusableNode`, so the image above is emitted as its
        // child.
        comp.endNode()
      }
      else -> {
        scope as PagerScope
        val p = (pageNum as Number).toInt()
        val comp = composer as Composer
        (flags as Number).toInt()
        ComposeWidgets.ScaledResourceImage((itemList[p] as Number).toInt(), null, null, comp, 0, 6)
      }
    }
  }
}
