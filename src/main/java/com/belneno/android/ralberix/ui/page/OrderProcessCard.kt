/*
 * Renders one order process entry as a padded column. It shows a grey 12 sp time line, then a
 * black 14 sp title, then one full-width, vertically centred row for each process item, each drawn
 * by ContentLambda with the passed Context. A null time or title falls back to empty text.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.OrderProcess
import com.belneno.android.ralberix.entity.OrderProcessItem
import app.compose.ContentLambda
import widgets.VCenterRow
import widgets.VerticalSpacer

// One step of an order's process: its time, title and the items below it.
class OrderProcessCard(private val orderProcess: OrderProcess, private val context: Context) {
    @Composable
    operator fun invoke() {
        // The 9 dp start padding insets every line of the card, and the 20 dp bottom padding adds
        // space below the item rows.
        val modifier = Modifier.padding(start = 9.dp, bottom = 20.dp)
        Column(modifier = modifier) {
            val processTime = orderProcess.processTime ?: ""
            // The colour is parsed from a hex string with android.graphics.Color and wrapped into
            // a Compose Color again on every composition.
            Text(
                text = processTime,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#999999")),
                    fontSize = 12.sp
                )
            )
            // The 10 dp gaps are drawn even when the time or title is empty, so the card keeps the
            // same vertical rhythm.
            VerticalSpacer(10.dp, null)
            val title = orderProcess.title ?: ""
            Text(
                text = title,
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#000000")),
                    fontSize = 14.sp
                )
            )
            VerticalSpacer(10.dp, null)
            val itemList: List<OrderProcessItem>? = orderProcess.itemList
            // The safe call skips a null list, and an empty list draws nothing after the second
            // spacer.
            itemList?.forEach { item ->
                VCenterRow(Modifier.fillMaxWidth()) {
                    // A new ContentLambda is built for each item and invoked with the row scope,
                    // so it lays out inside that row.
                    ContentLambda(item, context)(this)
                }
            }
        }
    }
}
