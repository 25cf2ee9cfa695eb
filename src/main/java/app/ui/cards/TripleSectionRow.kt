/*
 * Splits the caller's row into three sections, passing row.a the values 1.0, 2.0 and 1.0, so the
 * middle value is double each side's. The leading, middle and trailing contents are wrapped in
 * CenterRowLambda kinds 0, 1 and 2, which pass the row scope on. The body is skipped when the
 * composer is skipping and the row's change bits show no change.
 */
package app.ui.cards
import androidx.compose.foundation.layout.a
import androidx.compose.ui.b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.internal.g
import androidx.compose.ui.m_2

class TripleSectionRow(
    @JvmField val leading: f,
    @JvmField val middle: f,
    @JvmField val trailing: f
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(row)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = m_2.b
            CommonWidgets.VCenterRow(row.a(modifier, 1.0f), null, null,
                g.e(-168753648, CenterRowLambda(leading, 0), composer), composer, 3072, 6)
            // The middle section passes k_2.e and the trailing one k_2.b where the leading one
            // passes null, and each of these two uses the flag value 3120 rather than 3072.
            CommonWidgets.VCenterRow(row.a(modifier, 2.0f), k_2.e, null,
                g.e(484412345, CenterRowLambda(middle, 1), composer), composer, 3120, 4)
            CommonWidgets.VCenterRow(row.a(modifier, 1.0f), k_2.b, null,
                g.e(1778831192, CenterRowLambda(trailing, 2), composer), composer, 3120, 4)
        }
    }
}
