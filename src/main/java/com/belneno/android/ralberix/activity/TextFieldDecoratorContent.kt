package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The row content of the text-field decorator (TextFieldDecorator), built from the decorator's
 * fields as it passes them (enabled, value, label, placeholder, suffix text, the inner text field,
 * the trailing content): the rounded input row [InputRowContent] with the label leading, the
 * suffix shown while its text is set and the trailing content as the suffix.
 */
internal fun InputRowContent(
    enabled: Boolean,
    value: String,
    label: String,
    placeholder: String,
    suffix: String,
    innerTextField: @Composable () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
): @Composable RowScope.() -> Unit = {
    InputRowContent(!enabled, suffix, label, value, placeholder, innerTextField, trailingContent ?: {})
}
