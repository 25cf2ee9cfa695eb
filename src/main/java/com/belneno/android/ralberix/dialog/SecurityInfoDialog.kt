/*
 * Dialog with two side-by-side pickers, one over items and one over secData, under a header row
 * with two tap areas. setupContent hands this dialog to DialogSectionLambda. renderSecurityContent
 * keeps the two selected indices in remembered int states; the pickers write them through
 * SelectedIndexSetter, and the header's ActionRow passes them on when it builds its action.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dialog.BaseDialog
import com.belneno.android.ralberix.activity.ActivityActionFunction
import layouts.SpacerSize
import layouts.VCenterRow

class SecurityInfoDialog(
    context: Context,
    val cancelable: Boolean,
    @JvmField val items: ArrayList<String>,
    val secData: MutableList<String>,
    val onCancel: () -> Unit,
    val onSelect: (Int?, Int?) -> Unit
) : BaseDialog(context) {
    @JvmField val text: String = ""

    /**
     * Shorthand that makes the dialog cancelable and sets onCancel to run
     * ActivityActionFunction(4).
     */
    constructor(
        context: Context,
        items: ArrayList<String>,
        secData: MutableList<String>,
        onSelect: (Int?, Int?) -> Unit
    ) : this(context, true, items, secData, { ActivityActionFunction(4).invoke(); Unit }, onSelect)

    override fun setupContent() {
        setComposeContent(DialogSectionLambda(this, 0))
    }

    /**
     * Its parameters shadow the fields, so the caller chooses the label text, the first picker's
     * list and the callbacks, while the second picker always uses the secData field.
     */
    @Composable
    fun renderSecurityContent(text: String, items: MutableList<String>, onDismiss: () -> Unit, onAction: (Int?, Int?) -> Unit) {
        // Both selections start at 0. Because they are remembered, they survive recomposition but
        // reset when this content leaves composition.
        val selectedIndex = remember { mutableIntStateOf(0) }
        val selectedChild = remember { mutableIntStateOf(0) }
        Column(
            modifier = Modifier.width(299.dp).background(Color.White, RoundedCornerShape(10.5.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerSize(20.dp)
            VCenterRow(Modifier.fillMaxWidth().padding(horizontal = 13.dp)) {
                ActionRow(onDismiss, this@SecurityInfoDialog, items, onAction, text, selectedIndex, selectedChild)(this)
            }
            // Two pickers side by side: the first over items, the second over secData
            Row {
                // Each picker takes an equal half of the row at 235dp tall. The setters are
                // remembered without keys, so each is built once, with 0 or 1 and its state.
                ListPicker(items, Modifier.padding(start = 12.dp), Modifier.weight(1f).height(235.dp), remember { SelectedIndexSetter(0, selectedIndex) }) {}
                ListPicker(secData, Modifier.padding(end = 12.dp), Modifier.weight(1f).height(235.dp), remember { SelectedIndexSetter(1, selectedChild) }) {}
            }
        }
    }
}
