/*
 * Holds forwarding methods for HorizontalDivider and TextButton, each taking explicit arguments, a
 * composer and a default mask. Masked arguments, and for the button's shape, colors and padding
 * null ones as well, take DividerDefaults or ButtonDefaults values. Colors arrive as packed longs
 * and sizes as dp floats, and both are converted before the call.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import app.util.compiledForm
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Renamed merged DividerKt / ButtonKt facade: [e] HorizontalDivider, [i] TextButton. */
object j1_2 {
    /**
     * Bits 1, 2 and 4 cover modifier, thickness and color in that order; for example, default = 6
     * draws a divider with DividerDefaults thickness and color on the given modifier.
     */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        runComposable(composer) {
            HorizontalDivider(
                if (default and 1 != 0) Modifier else modifier ?: Modifier,
                if (default and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                if (default and 4 != 0) DividerDefaults.color else packedColor(color)
            )
        }
    }

    /**
     * Bit 0x2 is modifier and the bits up to 0x100 follow the remaining parameters in order.
     * elevation, border and interactionSource stay null when masked, which matches TextButton's
     * own defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) {
        // The content takes three arguments, the row scope receiver, the composer and changed; it
        // is invoked inside the button with this as that scope.
        val body = content.compiledForm<Function3<Any?, Any?, Any?, Any?>>()
        runComposable(composer) {
            TextButton(
                onClick,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0) true else enabled,
                if (default and 0x8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                if (default and 0x10 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                if (default and 0x20 != 0) null else elevation,
                if (default and 0x40 != 0) null else border,
                if (default and 0x80 != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                if (default and 0x100 != 0) null else interactionSource
            ) { body.invoke(this, currentComposer, 0) }
        }
    }
}
