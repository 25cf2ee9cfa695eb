/*
 * Lays out a full-row field: tapping anywhere on the row calls onClick. The row's content receives
 * onClick, the hint, the current text and the inner text field.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards.ComposableLayouts
import app.ui.compose.PageSectionLambda
import app.util.clickAction

@Composable
fun TextFieldWithClear(
    onClick: () -> Unit,
    hint: String,
    text: String,
    innerTextField: @Composable (() -> Unit)
) {
    ComposableLayouts.Row(
        modifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.O0_2.e(Modifier.Companion, 1.0f),
            0.0f,
            0.0f,
            12.0f,
            0.0f,
            11
        )
            .clickAction { onClick() },
        androidx.compose.foundation.layout.k_2.b,
        content = PageSectionLambda(onClick, hint, text, innerTextField as Function2<*, *, *>)
    )
}
