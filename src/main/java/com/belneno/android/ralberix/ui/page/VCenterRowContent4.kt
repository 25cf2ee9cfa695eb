/*
 * Row content that runs inside runComposable. It places a start row, then a box weighted to take
 * the remaining width with its content centred, then an end row. These are filled by
 * rowStartContent, rowMiddleContent and rowEndContent.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widgets.VCenterRow

object VCenterRowContent4 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        VCenterRow(Modifier) {
            rowStartContent()
        }
        // weight needs the RowScope receiver, so it is taken from the passed scope, while the
        // start and end rows keep their natural width.
        val weightedModifier = with(rowScope) { Modifier.weight(1.0f) }
        Box(
            modifier = weightedModifier,
            contentAlignment = Alignment.Center
        ) {
            VCenterRow {
                rowMiddleContent()
            }
        }
        VCenterRow(Modifier) {
            rowEndContent()
        }
    }
}
