/*
 * Lays out two sections inside the caller's row through CommonWidgets.VCenterRow. The leading
 * content is wrapped in CenterRowLambda kind 7 and the trailing content in kind 8, and both kinds
 * pass the row scope on. The whole body is skipped when the composer is skipping and the row's
 * change bits show no change.
 */
package app.ui.cards
import androidx.compose.foundation.layout.a
import androidx.compose.ui.b

import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.internal.g
import androidx.compose.ui.m_2

class DualSectionRow(
    @JvmField val leading: f,
    @JvmField val trailing: f
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        // If the caller left the row's change state unknown, composer.changed sets it to 4 or 2
        // before the same skip test CenterRowLambda uses.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(row)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = m_2.b
            CommonWidgets.VCenterRow(O0_2.r(modifier), null, null,
                g.e(1344474679, CenterRowLambda(leading, 7), composer), composer, 3078, 6)
            // Only the trailing section gets row.a and the k_2.b argument; the leading one passes
            // null in that position.
            CommonWidgets.VCenterRow(row.a(modifier, 1.0f), k_2.b, null,
                g.e(-18619616, CenterRowLambda(trailing, 8), composer), composer, 3120, 4)
        }
    }
}
