/*
 * Slot lambda that forwards its stored text, colors, maxLines, enabled flag, onTextLayout and
 * style, with the incoming modifier, to S1_2.c unless the changed bits let a skipping composer
 * skip the group.
 */
package com.belneno.android.ralberix.common

import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.T0_2

// Shows the annotated text as a single line on the given modifier.
class ThemedTextContent(
    private val text: androidx.compose.ui.text.g,
    private val textColor: Long,
    private val containerColor: Long,
    private val contentColor: Long,
    private val disabledColor: Long,
    private val maxLines: Int,
    private val enabled: Boolean,
    private val onTextLayout: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>,
    private val style: T0_2,
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int) {
        var i2 = i
        // Only when i has neither bit 2 nor 4 set does the lambda ask composer.changed(modifier):
        // a change adds 4, no change adds 2.
        if ((i2 and 6) == 0) {
            i2 = i2 or if (composer.changed(modifier)) 4 else 2
        }
        // Example: i = 0 with an unchanged modifier gives i2 = 2, and 2 and 19 is 2, not 18, so
        // S1_2.c runs; i2 = 18 with a skipping composer skips.
        if ((i2 and 19) != 18 || !composer.skipping) {
            // (i2 shl 3) and 112 shifts those bits left by three: i2 = 2 becomes 16, i2 = 4
            // becomes 32.
            S1_2.c(
                text,
                modifier,
                textColor,
                containerColor,
                null,
                null,
                null,
                contentColor,
                null,
                null,
                disabledColor,
                maxLines,
                enabled,
                1,
                0,
                null,
                onTextLayout,
                style,
                composer,
                i2 shl 3 and 112,
                3072,
                49152
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
