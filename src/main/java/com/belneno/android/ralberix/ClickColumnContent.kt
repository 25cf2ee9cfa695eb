/*
 * Supplies column content for a failed-load list item: a placeholder image and a failure message,
 * both clickable with the same onClick so that a tap on either can trigger the action. invoke
 * never reads kind.
 */
package com.belneno.android.ralberix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Column content (HCenterColumns scope) of a list item that offers [onClick]: the list placeholder
 * image and its message; a click on either runs [onClick]. The list's error item
 * (ClickActionCallback kind 3, through ItemWrapperContent) uses kind 6; every kind lays out the
 * same.
 */
class ClickColumnContent(val onClick: () -> Unit, val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the change bits show no new input and the composer allows skipping, the whole group
        // is skipped instead of being drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            androidx.compose.foundation.Image(
                painterResource(R.mipmap.defult_placeholder),
                null,
                Modifier.clickable(onClick = onClick),
            )
            // A small fixed gap separates the image from the text; the text's own top padding adds
            // the rest of the spacing.
            Spacer(Modifier.size(3.dp))
            // clickable comes after the padding, so only the text itself reacts to taps, not the
            // large padded space around it.
            Text(
                "加载失败",
                Modifier.padding(top = 16.5.dp, bottom = 110.dp).clickable(onClick = onClick),
                color = Color(0xFF666666),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
