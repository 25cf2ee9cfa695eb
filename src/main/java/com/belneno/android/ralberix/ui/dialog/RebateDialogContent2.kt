/*
 * Builds the body of a rebate dialog in a column scope: a ComposableLayouts.Column with a 10f
 * rounded corner holding RebateSuccessContent, a 15f spacer, then a close image whose click runs
 * onDismiss. onClick, onSkip and tapCount are passed unchanged into RebateSuccessContent, so the
 * caller's tapCount is the same state object the inner start action binds to.
 */
package com.belneno.android.ralberix.ui.dialog
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.ClickAction
import app.ui.cards.ComposableLayouts
import modifiers.ClickModifiers
import shapes.Shapes

class RebateDialogContent2(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onClick: () -> Unit,
    @JvmField val onSkip: () -> Unit,
    @JvmField val tapCount: MutableIntState
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Worked example: flags 16 gives 16 and 0x11 = 16, so the body is skipped if
        // composer.skipping is true; flags 17 or 0 give 17 or 0 and always run the body.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.m_2.b
            val cardModifier = androidx.compose.foundation.s_2.f(
                O0_2.e(modifierCompanion, 1.0f), androidx.compose.ui.graphics.s_2.d, Shapes.roundedCorner(10f)
            )
            ComposableLayouts.Column(
                cardModifier, null, null,
                androidx.compose.runtime.internal.g.e(
                    1296806853, RebateSuccessContent(onClick, onSkip, tapCount), composer
                ),
                composer, 3072, 6
            )
            ComposableLayouts.SpacerSize(15f, null, composer, 6)
            composer.startReplaceGroup(1287661953)
            val dismiss = onDismiss
            val dismissChanged = composer.changed(dismiss)
            var dismissClick = composer.rememberedValue()
            // The ClickAction is kept in the composer's slot and rebuilt only when
            // composer.changed reports a different onDismiss or the slot still equals the compared
            // marker, so the image modifier keeps one instance across recompositions.
            if (dismissChanged || dismissClick === androidx.compose.runtime.m_2.a) {
                dismissClick = ClickAction(dismiss, 25)
                composer.updateRememberedValue(dismissClick)
            }
            val dismissFunction = dismissClick as () -> Unit
            composer.endReplaceGroup()
            ComposableLayouts.ScaledResourceImage(
                R.drawable.guanbi_anniu, ClickModifiers.plainClickable(modifierCompanion, dismissFunction, composer, 6),
                null, composer, 0, 4
            )
        }
    }
}
