package com.belneno.android.ralberix.activity

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import composekit.ComposeButtonKit

/**
 * Wraps a single Button, with no content, in the kit's column layout.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    ComposeButtonKit.Column {
        Button(onClick = onClick) {}
    }
}
