/*
 * Emits one layout node through the composer's reusable-node calls and passes it
 * columnMeasurePolicy, the current composition locals and the composed modifier. It then emits
 * ScaledResourceImage and an S1_2.b call with a fixed string as that node's children, and endNode
 * closes the node. There are no parameters beyond the composer and changed, so the output is the
 * same on every composition.
 */
package app.ui.compose
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.T0_2
import app.ui.cards.ComposableLayouts
import helpers.ComposeNodeHelper

object ActivityPickerContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is skipped when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed 2 can skip, while changed 3 always recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier = androidx.compose.ui.m_2.b
        val alignment = androidx.compose.ui.c_2.e
        val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
        val stableHash = composer.D()
        val locals = composer.currentCompositionLocalMap
        val composed = androidx.compose.ui.p_2.c(composer, modifier)
        val factory = androidx.compose.ui.node.r_2.b
        if (composer.applier == null) {
            androidx.compose.runtime.c_2.k()
        }
        // This call must be balanced by endNode at the end of invoke, and every emission between
        // the two belongs to this node.
        composer.startReusableNode()
        // On the inserting pass a new node is built from factory; on later passes the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The three c_2.s calls in this sequence each pair one value with its own r_2 key:
        // columnMeasurePolicy, then locals, then composed.
        androidx.compose.runtime.c_2.s(composer, columnMeasurePolicy, androidx.compose.ui.node.r_2.f)
        androidx.compose.runtime.c_2.s(composer, locals, androidx.compose.ui.node.r_2.e)
        // The composer.inserting result that chose u(factory) above also forces this write, so the key
        // hash is set on that pass and otherwise only when g() differs from stableHash.
        if (composer.inserting || composer.rememberedValue() != stableHash) {
            ComposeNodeHelper.setKeyHash(stableHash, composer, stableHash, androidx.compose.ui.node.r_2.g)
        }
        androidx.compose.runtime.c_2.s(composer, composed, androidx.compose.ui.node.r_2.d)

        // The image is emitted before the text, so it becomes the node's first child.
        ComposableLayouts.ScaledResourceImage(
            2131689644,
            O0_2.g(O0_2.n(modifier, 114f), 34.5f),
            androidx.compose.ui.layout.l_2.f,
            composer,
            432,
            0,
        )

        // The style starts from the T0_2 value the composer reads for S1_2.a and supplies s_2.d
        // and b_2.C(11). Every other slot is passed as null or zero.
        val style = T0_2.a(
            composer.L(S1_2.a) as T0_2,
            androidx.compose.ui.graphics.s_2.d,
            android.support.v4.media.session.b_2.C(11),
            null,
            null,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777212,
        )

        // This call receives the fixed string, a value derived from modifier, and style. It is the
        // node's last child.
        S1_2.b(
            "选择并查看相应活动",
            androidx.compose.foundation.layout.b_2.u(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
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
            style,
            composer,
            54,
            0,
            65532,
        )
        // This closes the node opened by startReusableNode; leaving it out would leave the
        // composer's node nesting unbalanced.
        composer.endNode()
    }
}
