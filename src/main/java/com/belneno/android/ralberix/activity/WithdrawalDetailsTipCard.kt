/*
 * Draws one step of a vertical timeline: a left rail with a dot and a connecting line, and a right
 * column with the step's title and optional detail. Stacked in a column, the steps form one
 * continuous line, because every step but the last draws its line from its dot to the bottom of
 * its row, where the next step's dot begins.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/**
 * The withdrawal detail page's pieces under the name WithdrawDetailContent calls them by.
 */
object WithdrawalDetailsComponents {

    /**
     * One step of the withdrawal timeline: a dot (red once the step is reached, [status]) with a
     * line down to the next step unless [lastChild] (red while [isShowContent], i.e. the
     * withdrawal went through), the step [text] and, when not empty, its [content] line. A step
     * with a [treatment] (the WeChat manual collection) runs it on a tap.
     */
    @Composable
    fun TipCard(
        status: Boolean,
        isShowContent: Boolean,
        lastChild: Boolean,
        text: String,
        content: String?,
        treatment: (() -> Any?)?,
    ) {
        val reached = Color(0xFFFF2423)
        val pending = Color(0xFFDCDCDC)
        // IntrinsicSize.Min makes the row as tall as its text column, so the rail's fillMaxHeight
        // and the line's weight stretch to that height rather than being unbounded.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            Column(Modifier.width(16.dp).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(4.dp))
                // The dot colour follows status alone, while the line below it follows
                // isShowContent, so a reached step can still show a grey line.
                Box(Modifier.size(10.dp).background(if (status) reached else pending, CircleShape))
                if (!lastChild) {
                    Box(
                        Modifier
                            .width(1.dp)
                            .weight(1f)
                            .background(if (isShowContent) reached else pending)
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            // On non-last steps the 20dp bottom padding both spaces the steps and lengthens the
            // line, since the row height includes it. A null treatment leaves the column
            // untappable.
            Column(
                Modifier
                    .weight(1f)
                    .padding(bottom = if (lastChild) 0.dp else 20.dp)
                    .then(if (treatment != null) Modifier.clickableNoRipple { treatment() } else Modifier)
            ) {
                // An unreached step shows a grey title.
                Text(text, color = if (status) Color(0xFF333333) else Color(0xFF999999), fontSize = 14.sp)
                // A null or empty content skips both the spacer and the detail line.
                if (!content.isNullOrEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    Text(content, color = Color(0xFF999999), fontSize = 12.sp)
                }
            }
        }
    }
}
