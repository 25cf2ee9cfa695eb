/*
 * Keeps the input row's search icon as a single lambda, created when the object initialises, so
 * every composition passes the same instance.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.runComposable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The fixed composable lambdas of the input row (ComposeLambda tag 0, its ComposableSingletons):
 * [trailingIcon] is the search icon at the row's end, after the text field.
 */
object InputSingletons {
    @JvmField
    val trailingIcon: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        runComposable(composer) {
            // Draws an 18 dp grey search icon with no content description, so accessibility
            // services treat it as decorative. It composes in the composer the row supplies.
            Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF999999))
        }
    }
}
