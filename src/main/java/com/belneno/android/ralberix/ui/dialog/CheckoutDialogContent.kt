/*
 * Builds the body of a checkout dialog as a 299dp white card with rounded corners. From top to
 * bottom it holds a type selector, two input rows, a note section and a confirm button, separated
 * by spacers and faint dividers. Every field value lives in a MutableState holder owned by the
 * caller, so the caller can read and reset the values. This composable only lays them out and
 * connects the button to FormSubmitAction, which receives the same holders along with onConfirm.
 */
package com.belneno.android.ralberix.ui.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.FormSubmitAction
import com.belneno.android.ralberix.activity.SectionContent
import widgets.SectionRow
import widgets.VerticalSpacer

@Composable
fun CheckoutDialogContent(
    onConfirm: (String, String, String, String, String) -> Unit,
    selectedType: MutableIntState,
    context: Context,
    phoneFirstInput: MutableState<String>,
    phoneSecondInput: MutableState<String>,
    receiveName: MutableState<String>,
    pickupTime: MutableState<String>,
    note: MutableState<String>
) {
    Column(
        modifier = Modifier.width(299.dp).background(Color.White, RoundedCornerShape(10.5.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionRow(Modifier.fillMaxWidth().padding(start = 19.5.dp, top = 20.dp)) {
            TypeSelector(selectedType)
        }
        VerticalSpacer(20.dp)
        SectionRow(Modifier.fillMaxWidth().padding(horizontal = 19.5.dp)) {
            // This call and the one below differ in the trailing argument and the holders passed,
            // and that argument is what separates the phone pair from the name and pickup-time
            // pair inside InputFields.
            InputFields(context, phoneFirstInput, phoneSecondInput, 0)
        }
        VerticalSpacer(10.dp)
        // The dividers are 1dp at 60% alpha, inset by the same 19.5dp as the rows so they line up
        // with the field edges.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 19.5.dp).alpha(0.6f),
            thickness = 1.dp,
            color = Color(android.graphics.Color.parseColor("#E9E9E9"))
        )
        VerticalSpacer(10.dp)
        SectionRow(Modifier.fillMaxWidth().padding(horizontal = 19.5.dp)) {
            InputFields(context, receiveName, pickupTime, 1)
        }
        VerticalSpacer(10.dp)
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 19.5.dp).alpha(0.6f),
            thickness = 1.dp,
            color = Color(android.graphics.Color.parseColor("#E9E9E9"))
        )
        VerticalSpacer(15.dp)
        SectionRow(Modifier.fillMaxWidth().padding(horizontal = 19.5.dp)) {
            SectionContent(note)
        }
        VerticalSpacer(22.dp)
        // The only key is onConfirm, so the action is built once with these exact state holders
        // and reused on every recomposition; new MutableState objects passed later are not picked
        // up unless onConfirm changes too. The argument order here differs from this function's
        // parameter order: receiveName and pickupTime come before phoneSecondInput.
        val onSubmitClick = remember(onConfirm) {
            FormSubmitAction(onConfirm, phoneFirstInput, receiveName, pickupTime, phoneSecondInput, note, selectedType)
        }
        // Padding comes first in the modifier chain, so the 41dp-tall two-colour gradient with
        // 22.5dp corners is drawn inside the side margins rather than under them.
        Button(
            onClick = onSubmitClick,
            modifier = Modifier.padding(horizontal = 19.5.dp).height(41.dp).background(
                Brush.linearGradient(
                    listOf(
                        Color(android.graphics.Color.parseColor("#FF4A47")),
                        Color(android.graphics.Color.parseColor("#FF2423"))
                    )
                ),
                RoundedCornerShape(22.5.dp)
            ).fillMaxWidth()
        ) {
            Text("确认", fontSize = 14.sp, color = Color.White)
        }
        VerticalSpacer(19.5.dp)
    }
}
