/*
 * Holds a text field's display settings and, when invoked with the field's inner text composable,
 * lays them out in a Row by handing all of them plus innerTextField to a new InputRowContent.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.b

import androidx.compose.runtime.Composable
import app.ui.cards.ComposableLayouts

internal class TextFieldDecorator(
    private val enabled: Boolean,
    private val value: String,
    private val label: String,
    private val placeholder: String,
    private val suffix: String,
    private val trailingContent: @Composable (() -> Unit)?,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable (() -> Unit)) {
        ComposableLayouts.Row(modifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.m_2.b, 1.0f), content = InputRowContent(enabled, value, label, placeholder, suffix, innerTextField, trailingContent))
    }
}
