/*
 * Draws a fixed 281×384dp background image centered across the full width, and overlays
 * CurrentHomeContentPanel for the given state slightly below the vertical center.
 * DialogBodyContentBlock offers the same content as a Function2 of Composer and Int.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.cards.HCenterColumns
import app.ui.cards.ScaledResourceImage
import com.belneno.android.ralberix.R

@Composable
internal fun DialogBodyContent(state: DualModeDialog) {
    // The box takes its height from its tallest child, normally the 384dp image. With a 200dp
    // panel, bias 0.385 puts the panel's top at (384-200)/2 × 1.385 ≈ 127dp rather than the
    // centered 92dp.
    Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
        // Fit keeps the drawable's aspect ratio within the 281×384dp bounds.
        ScaledResourceImage(
            resId = R.drawable.image_home_bg,
            modifier = Modifier.size(281.dp, 384.dp),
            contentScale = ContentScale.Fit,
        )

        // 内容面板叠放在背景图上，垂直方向略偏下
        HCenterColumns(
            modifier = Modifier.align(BiasAlignment(0f, 0.385f)),
            content = {
                CurrentHomeContentPanel(state)
            }
        )
    }
}

/** [DialogBodyContent] as the compiled dialog (DialogSectionLambda) hands it to a ComposableLambda. */
class DialogBodyContentBlock(private val state: DualModeDialog) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.foundation.runComposable(composer) { DialogBodyContent(state) }
}
