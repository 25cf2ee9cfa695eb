/*
 * Gives clickableNoRipple another name and draws the back drawable. The arrow has a null content
 * description, so accessibility services treat it as decorative and do not announce it.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belneno.android.ralberix.R
import util.clickableNoRipple

/** A tap handler with no press feedback (no ripple), as BackTitleContent's back button uses it. */
fun Modifier.tapWithoutRipple(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)

/** The back arrow of BackTitleContent. */
@Composable
fun ResourceIcon() {
    Image(painterResource(R.drawable.back), null)
}
