/*
 * Draws three strings side by side for callers that pass their own Composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The shop profile's activity summary beside its "我的活动" title (ComposeLambdaAdapter kind 14). */
object ActivitySummary {
    /** The three summary values of the shop's activities in one row, in their given order. */
    @JvmStatic
    fun summaryRow(first: String, second: String, third: String, composer: Composer, changed: Int) =
        runComposable(composer) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spacer is added only before the second and third values, so ("a", "b", "c")
                // draws a, 6dp, b, 6dp, c with no leading gap; an empty string still gets its gap.
                listOf(first, second, third).forEachIndexed { index, value ->
                    if (index > 0) Spacer(Modifier.width(6.dp))
                    Text(value, color = Color(0xFF666666), fontSize = 12.sp)
                }
            }
        }
}
