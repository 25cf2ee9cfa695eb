/*
 * Fills a row with three items: an icon image sized by iconSize, a horizontal spacer of 2, and
 * text drawn with the given colour and font family.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.k
import androidx.compose.ui.b

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts

class VCenterRowContent2(
    val iconResId: Int,
    val iconSize: Float,
    val textColorResId: Int,
    val text: String,
    val textColor: Long,
    val fontFamily: androidx.compose.ui.text.font.l_2
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only bits 16 and 1 of changed are tested, and scope is never compared. The content skips
        // when bit 16 is set, bit 1 is clear and the composer is skipping: changed 16 skips, while
        // 17 does not.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconModifier = androidx.compose.foundation.layout.O0_2.k(androidx.compose.ui.m_2.b, iconSize)
            val contentScale = androidx.compose.ui.layout.l_2.f
            ComposableLayouts.resourceImage(iconResId, iconModifier, contentScale, composer, 384, 0)

            ComposableLayouts.horizontalSpacer(2, null, composer, 6)

            // Despite its name, textColorResId is the number turned into fontSize here. The text's
            // colour comes from textColor.
            val fontSize = android.support.v4.media.session.b_2.C(textColorResId)
            androidx.compose.material3.S1_2.b(
                text, null, textColor, fontSize, null, fontFamily, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                null, composer, 0, 3072, 122834
            )
        }
    }
}
