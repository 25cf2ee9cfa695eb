/*
 * Wraps PrivacyGuideColumn in a full-width, horizontally centered card with a rounded shadow,
 * passing the theme, text, dialog state and click callback straight through.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import layouts.HCenterColumns
import theme.AppTheme

class PrivacyGuideContainer(
    private val theme: AppTheme,
    private val text: AnnotatedString,
    private val inputState: PrivacyDialog,
    private val onClick: (Context) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Modifier order matters: the shadow comes before the background so it draws outside the
        // 15dp rounded card, and padding comes last so it spaces the content inside the filled
        // area.
        HCenterColumns(
            Modifier.fillMaxWidth()
                .shadow(5.dp, RoundedCornerShape(15.dp))
                .background(theme.colors.background, RoundedCornerShape(15.dp))
                .padding(15.dp)
        ) {
            PrivacyGuideColumn(theme, text, inputState, onClick)(this)
        }
    }
}
