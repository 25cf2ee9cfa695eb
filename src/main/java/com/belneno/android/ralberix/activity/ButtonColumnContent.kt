/*
 * Fills a column scope with a panel of dialog content and, below it, a close image; Compose calls
 * it as a (ColumnScope, Composer, Int) content block. The panel's inner content is
 * DialogContentLambda, which receives all six constructor values, so it works on the same state
 * objects this class holds. Tapping the close image runs a StateClickAction built over
 * dialogVisible and kept across passes in the composer's remembered slot.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.C
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import actions.StateClickAction
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.R
import kotlinx.coroutines.CoroutineScope
import dev.shreyaspatil.capturable.controller.CaptureController as PageModel
import modifiers.ClickModifiers
import shapes.CornerHelper
import app.ui.cards.ComposableLayouts

class ButtonColumnContent(val viewModel: PageModel, val scope: CoroutineScope, val context: Context, val dialogVisible: MutableState<Boolean>, val pendingState: MutableState<Boolean>, val selectedState: MutableState<com.belneno.android.ralberix.viewmodel.AttendantUiState>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // With mask 17, the value 16 means bit 4 is set and bit 0 is clear. Only then, and if
        // `composer.skipping` holds, the body is skipped.
        if ((i and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val dialogModifier: Modifier = androidx.compose.foundation.layout.b_2.s(
            androidx.compose.foundation.s_2.f(
                androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 0.8f),
                androidx.compose.ui.graphics.s_2.d,
                CornerHelper.rounded(10)
            ),
            12f,
            0f,
            2
        )

        ComposableLayouts.Column(
            dialogModifier,
            null,
            null,
            androidx.compose.runtime.internal.g.e(
                -1458402165,
                DialogContentLambda(viewModel, scope, context, dialogVisible, pendingState, selectedState),
                composer
            ),
            composer,
            3072,
            6
        )

        ComposableLayouts.SpacerSize(60f, null, composer, 6)

        composer.startReplaceGroup(33633407)
        // No key is compared here, so the action is built only while the slot still holds the
        // empty marker, and later passes reuse the first StateClickAction.
        var closeAction: Any? = composer.rememberedValue()
        if (closeAction === androidx.compose.runtime.m_2.a) {
            closeAction = StateClickAction(dialogVisible, 8)
            composer.updateRememberedValue(closeAction)
        }
        val onClose: Function0<Unit> = closeAction as Function0<Unit>
        composer.endReplaceGroup()

        // The click handler goes on a separate modifier chain rather than on dialogModifier, so
        // only the close image reacts to the tap.
        val closePage: Modifier = ClickModifiers.clickable(androidx.compose.ui.m_2.b, onClose, composer, 54)
        ComposableLayouts.ScaledResourceImage(R.drawable.close, closePage, null, composer, 0, 4)
    }
}
