/*
 * Builds the same three-section layout as TripleSectionRow: row.a values of 1.0, 2.0 and 1.0, with
 * null, k_2.e and k_2.b in the second argument. It differs only in wrapping the contents in
 * CenterRowLambda kinds 3, 4 and 5 and in using other g.e keys.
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

class TripleSectionRowAlt(
    @JvmField val leading: f,
    @JvmField val middle: f,
    @JvmField val trailing: f
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        // Example: changed 0 with a row the composer reports unchanged gives 2, and 2 and 0x13 is
        // 2, not 18, so all three sections are composed.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(row)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = m_2.b
            CommonWidgets.VCenterRow(row.a(modifier, 1.0f), null, null,
                g.e(1605863911, CenterRowLambda(leading, 3), composer), composer, 3072, 6)
            CommonWidgets.VCenterRow(row.a(modifier, 2.0f), k_2.e, null,
                g.e(379173214, CenterRowLambda(middle, 4), composer), composer, 3120, 4)
            CommonWidgets.VCenterRow(row.a(modifier, 1.0f), k_2.b, null,
                g.e(1851451807, CenterRowLambda(trailing, 5), composer), composer, 3120, 4)
        }
    }
}
