/*
 * Renders one of two fixed title contents, chosen by kind, both drawn in the given color. Kind 0
 * draws one text through S1_2.b with b_2.C(16) and l_2.h. Any other kind draws a resource image,
 * then SpacerHeight(1), then a text whose style comes from T0_2.a. Neither branch reads the scope
 * argument, and each skips when the composer is skipping and the change bits show no change.
 */
package app.ui.cards
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.m_2
import androidx.compose.ui.text.T0_2
import androidx.compose.ui.text.font.l_2

class TitleLambda(@JvmField val color: Long, @JvmField val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // kind selects which title content this instance renders
        when (kind) {
            0 -> {
                // Only bits 0 and 4 of changed are tested. Changed 16 lets a skipping composer
                // jump to the group end, while 17 forces the text to be drawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val weight = l_2.h
                    val fontSize = b_2.C(16)
                    S1_2.b("阶梯奖励", null, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199680, 0, 131026)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CommonWidgets.ScaledResourceImage(2131689785, O0_2.k(m_2.b, 25), null, composer, 0, 4)
                    CommonWidgets.SpacerHeight(1, null, composer, 6)
                    // The base style is read through composer.L on each run, and T0_2.a then
                    // combines it with color and b_2.C(13). Because the style carries the color,
                    // the text call itself passes 0L in its color slot.
                    val style = composer.L(S1_2.a) as T0_2
                    val fontSize = b_2.C(13)
                    S1_2.b("客服", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(style, color, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0,
                        65534)
                }
            }
        }
    }
}
