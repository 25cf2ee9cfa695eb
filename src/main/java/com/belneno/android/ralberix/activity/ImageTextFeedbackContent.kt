/*
 * Renders a row option for the image-and-text feedback type: a weighted column with a black title
 * and a red hint, followed by a clickable icon. The icon's drawable depends on whether
 * plan.typeList contains "IMG_TEXT_EVALUATE", and tapping it runs a FangAnTypeToggle built from
 * the activity, the plan, the category and the argument 0. The click lambda lives in the
 * composer's remembered slots and is rebuilt only when one of those three inputs changes, so
 * recompositions reuse the same instance.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.CustomFangAn
import composing.ComposerHelpers

class ImageTextFeedbackContent(plan: CustomFangAn, activity: FabuByHandActivity, category: String) : Function3<RowScope, Composer, Int, Unit>
{ val plan: CustomFangAn
    val activity: FabuByHandActivity
    val category: String

    init
    { this.plan = plan
        this.activity = activity
        this.category = category
    }

    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left both scope bits (0b0110) clear, the scope's state is unknown, so
        // the composer is asked: 0b0100 marks it changed and 0b0010 marks it unchanged.
        if (dirty and 0b0110 == 0) { dirty = dirty or (if (composer.changed(scope)) 0b0100 else 0b0010) }
        // Skips only when bit 0 is clear, bits 1 and 4 are set and the composer is skipping. For
        // example, changed = 16 with an unchanged scope gives dirty 18, and 18 and 19 is 18, so
        // the body is skipped. A changed scope gives 20, and 20 and 19 is 16, so the body
        // recomposes.
        if (dirty and 0b10011 == 18 && composer.skipping) { composer.skipToGroupEnd()
        } else {
            val base = androidx.compose.ui.m_2.b
            val weighted = scope.a(base, 1.0f)
            // Column node holding the title and the hint text
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, composer, 0)
            val keyHash = composer.D()
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.p_2.c(composer, weighted)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Node creation needs an applier, so without one the method throws
            // NullPointerException before touching the node stack.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // Opens the column node. While inserting, a fresh node comes from nodeFactory;
            // otherwise the existing node is reused. The endNode after the hint text closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, columnPolicy, androidx.compose.ui.node.r_2.f)
            androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant write on ordinary recompositions.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, columnModifier, androidx.compose.ui.node.r_2.d)
            androidx.compose.material3.S1_2.b("图文反馈", null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#000000")),
                android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3078, 0, 131058)
            ComposableLayouts.SpacerHeight(8f, null, composer, 6)
            androidx.compose.material3.S1_2.b("用户需要评价，至少1图和15字",
                null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2B2A")),
                android.support.v4.media.session.b_2.C(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3078, 0, 131058)
            // Closes the column before the icon is emitted, so the icon becomes the column's
            // sibling in the row instead of a third child of the column.
            composer.endNode()
            val typeList = plan.typeList
            // A null typeList falls back to ic_feedback_type_1. For example, a typeList containing
            // "IMG_TEXT_EVALUATE" picks ic_feedback_type_2, and one holding only "ONLY_DINE" picks
            // ic_feedback_type_1.
            val drawableResId = if (typeList != null && typeList.contains("IMG_TEXT_EVALUATE")) R.drawable.ic_feedback_type_2 else R.drawable.ic_feedback_type_1
            val imageModifier = androidx.compose.foundation.layout.O0_2.p(androidx.compose.foundation.layout.O0_2.n(base,
                20f))
            composer.startReplaceGroup(1914230488)
            // Uses the non-short-circuit or so that all three changed checks run on every pass.
            // Each check records its input in the composer's slots, and skipping one would leave
            // those slots out of step.
            val invalid = composer.changedInstance(plan) or composer.changedInstance(activity) or composer.changed(category)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == androidx.compose.runtime.m_2.a) {
                // The toggle gets the argument 0 here, while the no-feedback row builds the same
                // class with 1.
                onClick = FangAnTypeToggle(activity, plan, category, 0)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            // The clickable modifier sits on the image itself, so the tap target is the icon and
            // not the text column.
            ComposableLayouts.ScaledResourceImage(drawableResId, ClickableHelper.clickable(imageModifier, clickAction, composer, 6),
                androidx.compose.ui.layout.l_2.c, composer, 384, 0)
        }
    }
}
