/*
 * Builds a column with a centered label header, a body, and a row of two equal-width buttons. The
 * header width comes from BoxWithConstraints through ConstrainedLabelBox and CenteredLabelRow. The
 * body is titleText, or fallbackContent when there is no title. The left button has a red outline,
 * shows errorText and calls onFirstAction. The right button has a red gradient fill, shows
 * secondaryText and calls onSecondAction. Like the other classes, it is a Function3 that forwards
 * its scope, composer and flags to a composable lambda.
 */
package com.belneno.android.ralberix.common
import app.util.compiledForm

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brushes.GradientBrushes
import cards.SpacerHeight
import cards.SpacerSize
import util.clickable

/**
 * The two actions run only from the buttons' click handlers, never during composition.
 */
class DualActionPanel(
    private val titleText: String?,
    private val fallbackContent: @Composable ColumnScope.() -> Unit,
    private val label: String,
    private val onFirstAction: Function0<Unit>,
    private val onSecondAction: Function0<Unit>,
    private val errorText: String?,
    private val secondaryText: String?
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer?, index: Int) {
        val content: @Composable ColumnScope.() -> Unit = {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The BoxWithConstraints scope is passed on so that ConstrainedLabelBox can read
                // maxWidth for the label's width cap.
                ConstrainedLabelBox(label)(this, currentComposer, 0)
            }
            SpacerSize(22f)
            if (titleText?.isNotEmpty() == true) {
                Text(text = titleText, color = Color(0xFF1A1A1A), fontSize = 14.sp)
            } else {
                fallbackContent()
            }
            SpacerSize(26f)
            Row {
                // Both boxes use weight(1f), so they split the row's width equally after the 20
                // gap.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .border(1.dp, Color(AndroidColor.parseColor("#FC2224")), RoundedCornerShape(21.dp))
                        .padding(vertical = 10.dp)
                        .clickable { onFirstAction() },
                    contentAlignment = Alignment.Center
                ) {
                    // A null errorText shows as an empty label inside the outlined button.
                    Text(errorText ?: "", color = Color(AndroidColor.parseColor("#FD3436")), fontSize = 17.sp)
                }
                SpacerHeight(20f)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            GradientBrushes.linear(listOf(Color(0xB0FF4A47), Color(0xFFFF2423))),
                            RoundedCornerShape(21.dp)
                        )
                        .padding(vertical = 10.dp)
                        .clickable { onSecondAction() },
                    contentAlignment = Alignment.Center
                ) {
                    // A null secondaryText shows as empty white text.
                    Text(secondaryText ?: "", color = Color.White, fontSize = 17.sp)
                }
            }
        }
        // A composable lambda runs as a Function3 of scope, composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content.compiledForm<Function3<ColumnScope, Composer?, Int, Unit>>())(columnScope, composer, index)
    }
}
