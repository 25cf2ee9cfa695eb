/*
 * Lays out one labelled form row inside a Row: a red required marker, a label, an empty spacer and
 * a right-aligned slot that hosts the real-name input section.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import app.ui.compose.PageSectionLambda
import widget.VCenterRow

@Composable
fun RowScope.RealNameRowContent(
    title: String,
    viewModel: ApiViewModel,
    nameState: MutableState<String>,
    messageState: MutableState<String>
) {
    Text(
        text = "*",
        style = LocalTextStyle.current.copy(
            color = Color(android.graphics.Color.parseColor("#FF2524")),
            fontSize = 14.sp
        )
    )
    Text(
        text = "真实姓名：",
        style = LocalTextStyle.current.copy(color = Color.Black, fontSize = 14.sp)
    )
    // After the two texts are measured, the leftover width is split 0.7 to 1.8. With 250dp left
    // over, the spacer gets 70dp and the input slot gets 180dp.
    Box(Modifier.weight(0.7f))
    Box(Modifier.weight(1.8f), contentAlignment = Alignment.CenterEnd) {
        VCenterRow {
            // The section object is invoked directly with the inner row's scope and the current
            // composer. It receives the two states themselves rather than their values.
            PageSectionLambda(title, viewModel, nameState, messageState, 18)(this, currentComposer, 0)
        }
    }
}
