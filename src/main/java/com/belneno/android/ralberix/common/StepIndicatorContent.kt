/*
 * Draws a row of small round dots, one per step, for one slot of a step-indicator layout, turning
 * the slot's constraints into a dp width cap. It has the composable-lambda calling shape (composer
 * and change mask), so the layout can invoke it directly.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * The "stepIndicator" slot of [StepIndicatorMeasure]: one dot per step in a row no wider than the
 * slot's [constraints]; the dots are red when the steps are [completed], grey otherwise.
 */
class StepIndicatorContent(
    val stepCount: Int,
    val completed: Boolean,
    val constraints: Constraints,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low mask bits are 2 (no change reported) and the composer is skipping, the
        // previous output is kept; a mask of 0, 1 or 3 always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            // Pixels become dp through the current density, so 300 px at density 2 caps the row at
            // 150 dp. An unbounded width gives Dp.Infinity, which sets no cap.
            val maxWidth = with(LocalDensity.current) {
                if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else androidx.compose.ui.unit.Dp.Infinity
            }
            Row(
                Modifier.widthIn(max = maxWidth),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each dot is 8 dp with 6 dp between dots, so n steps need 14n - 6 dp (64 dp for
                // five). A count of zero or less draws nothing, and all dots share one colour.
                repeat(stepCount) {
                    Box(
                        Modifier.size(8.dp).background(
                            if (completed) Color(0xFFFF2524) else Color(0xFFDDDDDD),
                            CircleShape,
                        )
                    )
                }
            }
        }
    }
}
