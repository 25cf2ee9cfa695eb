/*
 * Lays out a fixed-size icon and an 11 sp label in one Row. The tap handler sits on the row, so a
 * touch on either child or on the gap between them counts.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.clickableNoRipple

/**
 * The small icon-and-text button of the mine page's login row (LoginRowContent's credit-score
 * button): the icon [iconRes], then [text] in [backgroundColor] (the caller's name for the colour
 * it passes), inside [loginRowModifier]; a tap calls [onClick].
 */
@Composable
fun LoginRowTextButton(
    iconRes: Int,
    text: String,
    backgroundColor: Color,
    loginRowModifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The click is chained after the caller's modifier, so any padding set there lies outside the
    // tappable area.
    Row(
        loginRowModifier.clickableNoRipple(onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is sized to 12 dp whatever the drawable's own size.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(12.dp))
        // The 2 dp start padding is the only gap between icon and label.
        Text(text, Modifier.padding(start = 2.dp), color = backgroundColor, fontSize = 11.sp)
    }
}
