/*
 * Draws one rounded grey input row inside the caller's Row. It has an optional leading text, a
 * text area and a suffix slot. The disabled flag decides where suffix goes: when enabled it sits
 * at the end inside the grey box, and when disabled it is drawn after the box, outside the rounded
 * background. When label is empty, suffix is not drawn at all.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widgets.SpacerHeight

@Composable
internal fun RowScope.InputRowContent(
    disabled: Boolean,
    label: String,
    leading: String,
    value: String,
    placeholder: String,
    innerTextField: @Composable () -> Unit,
    suffix: @Composable () -> Unit
) {
    // weight(1f) needs the RowScope receiver, and it makes the grey box fill whatever width the
    // caller's Row has left over.
    Box(
        modifier = Modifier.height(41.5.dp).weight(1f).background(
            Color(android.graphics.Color.parseColor("#F3F3F3")),
            RoundedCornerShape(20.75.dp)
        )
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(18.dp))
            // An empty leading string drops both the text and its 9.5dp gap, so the text area
            // starts right after the 18dp inset.
            if (leading.isNotEmpty()) {
                Text(text = leading, color = Color.Black, fontSize = 15.sp)
                Spacer(modifier = Modifier.width(9.5.dp))
            }
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().align(Alignment.CenterVertically),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder and innerTextField share one CenterStart box, so the placeholder
                // shows behind the field only while value is empty. The caller must keep value in
                // step with the field's text for the placeholder to disappear.
                if (value.isEmpty()) {
                    Text(text = placeholder, color = Color(android.graphics.Color.parseColor("#AFAFAF")), fontSize = 15.sp)
                }
                innerTextField()
            }
            // With disabled = true or label = "" nothing is drawn here, and the weighted text area
            // reaches the box's end.
            if (!disabled && label.isNotEmpty()) {
                Box(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(end = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    suffix()
                }
            }
        }
    }
    // This is the disabled counterpart of the check above, so for a non-empty label suffix appears
    // in exactly one of the two places.
    if (disabled && label.isNotEmpty()) {
        SpacerHeight(8.67f)
        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            suffix()
        }
    }
}
