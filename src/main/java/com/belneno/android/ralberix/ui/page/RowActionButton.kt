/*
 * A small tappable pill with red text, meant to sit inside a row.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.noRippleClickable

/** The button at the end of a banner row (ActionRowContent): [text] on a white pill; a tap runs [onClick]. */
@Composable
fun RowScope.ActionButton(text: String, onClick: () -> Any?) {
    // The background comes before the click and the padding, so the rounded white fill covers the
    // padded text and the tap area matches it. Whatever onClick returns is discarded.
    Box(
        Modifier
            .background(Color.White, RoundedCornerShape(12.dp))
            .noRippleClickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(text, color = Color(0xFFFF4441), fontSize = 12.sp)
    }
}
