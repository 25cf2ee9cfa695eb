/*
 * Renders the privacy guide's contents: a bold title, the annotated guide text whose taps go to an
 * AnnotationClickHandler, and a full-width row of DialogButtonsContent that shares the theme,
 * click callback and PrivacyDialog state.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.DialogButtonsContent
import handlers.AnnotationClickHandler
import layouts.SpacerSize
import layouts.VCenterRow
import theme.AppTheme

class PrivacyGuideColumn(
    private val theme: AppTheme,
    private val text: AnnotatedString,
    private val inputState: PrivacyDialog,
    private val onClick: (Context) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("个人信息保护指引", color = theme.colors.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        SpacerSize(15.dp)
        // Copying the ambient style keeps its other settings while forcing the theme's color, a
        // 14sp size and a 25sp line height.
        val style = LocalTextStyle.current.copy(color = theme.colors.onBackground, fontSize = 14.sp, lineHeight = 25.sp)
        // The text box is fixed at 280dp and scrollable, so a long guide scrolls inside the box
        // instead of pushing the buttons down. The tap handler is rebuilt only when the text or
        // the dialog state changes.
        ClickableText(
            text = text,
            modifier = Modifier.height(280.dp).verticalScroll(rememberScrollState()),
            style = style,
            onClick = remember(text, inputState) { AnnotationClickHandler(11, text, inputState) }
        )
        SpacerSize(15.dp)
        VCenterRow(Modifier.fillMaxWidth()) {
            DialogButtonsContent(theme, onClick, inputState, 13)(this)
        }
    }
}
