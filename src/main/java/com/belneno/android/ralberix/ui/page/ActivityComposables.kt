/*
 * Exposes a clickable, tinted icon to callers that hold a Composer rather than a composable scope;
 * runComposable composes the Icon with that composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Composables of the activity pages as compiled Kotlin callers reach them under this name. */
object ActivityComposables {
    /**
     * A clickable icon (StatusRowContent's sign-up row): [iconRes] tinted with the packed [tint],
     * running [onClick]; the caller's composer.
     */
    @JvmStatic
    fun ActionIcon(iconRes: Int, tint: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            // The icon has no content description, and the whole icon area is the click target.
            Icon(painterResource(iconRes), null, Modifier.clickable(onClick = onClick), tint = packedColor(tint))
        }
}
