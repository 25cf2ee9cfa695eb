/*
 * Draws a progress row made of a fixed-size canvas and a "(current/total)" label.
 * ProgressStepCallback supplies the canvas drawing for the step counts. Instances carry both
 * numbers, so invoke can run as a row's content.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.sp
import app.ui.compose.ProgressStepCallback

class ProgressCountLambda(@JvmField val current: Int, @JvmField val total: Int) {

        @Composable
        operator fun invoke(scope:RowScope) {
            Box(modifier = androidx.compose.foundation.layout.O0_2.r(Modifier)) {
                // remember keyed on current and total keeps one draw callback across
                // recompositions and rebuilds it only when either number changes.
                Canvas(
                    modifier = androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(Modifier, 80f), 7f)
                        .align(Alignment.CenterStart),
                    onDraw = remember(current, total) { ProgressStepCallback(current, total, 1) }
                )
            }

            // Full-width parentheses wrap the count, e.g. current 2 and total 5 give "（2/5）".
            var textToShow = "（$current/$total）"
            Text(text = textToShow, color = ComposeColor(Color.parseColor("#333333")), fontSize = 12.sp)

        }
}
