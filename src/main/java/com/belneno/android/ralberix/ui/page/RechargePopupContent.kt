/*
 * Composes a Row filled by RowContentLambda and, while visibleState is true, a popup built from
 * TipBannerContent. The popup's vertical offset comes from a remembered dp state. anchorState is
 * passed to both the row content and the popup content. visibleState is passed to both
 * RowContentLambda and the dismiss action ResetStateAction.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.C
import androidx.compose.ui.b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.belneno.android.ralberix.ui.dialog.ResetStateAction
import display.ScreenUtils
import lambdas.RowContentLambda
import app.ui.cards.ComposableLayouts
import units.DpValue

// Row content that also shows a popup shifted upwards while visibleState is true.
class RechargePopupContent(
    val density: Density,
    val title: String,
    val anchorState: MutableState<Any?>,
    val visibleState: MutableState<Boolean>
 ): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Same skip rule as the other row contents: the body is skipped only when the masked flags
        // equal 16 and composer.skipping is true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowsModifier: Modifier = androidx.compose.foundation.layout.O0_2.r(androidx.compose.ui.m_2.b)
            val title = this.title
            val density = this.density
            val anchorState = this.anchorState
            val visibleState = this.visibleState
            val rowsComposableLambda = androidx.compose.runtime.internal.g.e(
                -980912407,
                RowContentLambda(
                    density,
                    title,
                    anchorState,
                    visibleState,
                    15
                ),
                composer
            )
            ComposableLayouts.Row(
                rowsModifier,
                null,
                null,
                rowsComposableLambda,
                composer,
                3078,
                6
            )
            // When false, nothing below runs, so the offset and dismiss groups are not composed at
            // all.
            if (visibleState.value) {
                composer.startReplaceGroup(-2057522983)
                // The first pass finds the sentinel m_2.a, creates a state holding DpValue(0f) and
                // stores it. Later passes get the same object back, so its value lasts across
                // recompositions.
                var consume = composer.rememberedValue()
                val empty = androidx.compose.runtime.m_2.a
                if (consume === empty) {
                    consume = androidx.compose.runtime.mutableStateOf(
                        DpValue(
                            0f
                        )
                    )
                    composer.updateRememberedValue(consume)
                }
                @Suppress("UNCHECKED_CAST")
                val offsetState = consume as MutableState<DpValue>
                composer.endReplaceGroup()
                val alignment = androidx.compose.ui.c_2.a
                // Example: density 3 and a stored 20 give -60, kept as the low 32 bits 0xFFFFFFC4
                // with 0 above. The mask stops the negative number's sign bits from spilling into
                // the x half.
                val x = offsetState.value.value
                // Packed offset: x = 0, y = minus the stored dp converted to pixels.
                val offset = (0L shl 32) or ((-(ScreenUtils.getDensity() * x).toInt()).toLong() and 0xffffffffL)
                val properties = androidx.compose.ui.window.Q_2(
                    30,
                    0
                )
                composer.startReplaceGroup(-2057502293)
                // Remembered without a key, so the ResetStateAction built on the first pass with
                // this visibleState is reused for as long as the group stays.
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = ResetStateAction(visibleState, 24)
                    composer.updateRememberedValue(dismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismiss as Function0<Unit>
                composer.endReplaceGroup()
                // offsetState is handed to TipBannerContent. Nothing in this method writes it
                // after creation, so the offset stays 0 unless that content changes it.
                val composableLambda = androidx.compose.runtime.internal.g.e(
                    845123672,
                    TipBannerContent(density, offsetState, anchorState),
                    composer
                )
                androidx.compose.ui.window.y_2.b(
                    alignment,
                    offset,
                    onDismiss,
                    properties,
                    composableLambda,
                    composer,
                    28038,
                    0
                )
            }
        }
    }
}
