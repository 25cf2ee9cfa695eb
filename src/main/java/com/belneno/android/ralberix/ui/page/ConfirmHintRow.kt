/*
 * Fills a row with a label on the left and a red gradient pill on the right that reacts to clicks.
 * The label takes all leftover width, so the pill sits at the row's end, sized to its own text. A
 * click passes a PagerPageCountProvider built with 16 to clickableAction, and that provider is
 * remembered once per call site.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pager.PagerPageCountProvider
import util.clickableAction

object ConfirmHintRow : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) { with(scope) {
        // weight(1f) gives this text all the width the pill does not need, which pushes the pill
        // to the end of the row.
        Text(
            text = "小程序下单如何确认？",
            modifier = Modifier.weight(1f),
            style = LocalTextStyle.current.copy(
                color = Color(0xFF000000),
                fontSize = 15.sp
            )
        )

        // Background comes before padding, so the gradient fills the padded area. clickableAction
        // comes after padding, so it receives only the inner area.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(25.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFF4A47),
                            Color(0xFFFF2423)
                        )
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 10.dp)
                .clickableAction(
                    remember {
                        // remember keeps this one provider across recompositions instead of
                        // building a new one each pass.
                        PagerPageCountProvider(16)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Only fontSize is overridden here; colour and the other attributes come from the
            // current LocalTextStyle.
            Text(
                text = "进入小程序",
                style = LocalTextStyle.current.copy(fontSize = 12.sp)
            )
        }
    } }
}
