package com.belneno.android.ralberix.activity

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Pieces of AccountLoginActivity's screen (account and password login).

/** The grey hint line under the password field ("forgot password? tap here to reset"). */
@Composable
fun StylizedText(text: String) {
    Text(text, color = Color(0xFF999999))
}

/**
 * The agreement line: [text] drawn with [defaultStyle], [fontFamily] and [fontSize]; a tap hands the
 * tapped character offset to [onClick].
 */
@Composable
fun ClickableAnnotatedSuffixText(
    text: AnnotatedString,
    defaultStyle: SpanStyle,
    fontFamily: FontFamily,
    fontSize: TextUnit,
    onClick: (Int) -> Unit,
) {
    @Suppress("DEPRECATION")
    ClickableText(
        text = text,
        style = TextStyle(color = defaultStyle.color, fontFamily = fontFamily, fontSize = fontSize),
        onClick = onClick,
    )
}

/** An outlined text field with a [hint] placeholder, drawn in the given font, size and colours. */
@Composable
fun StyledOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(6.dp),
    hint: String = "",
    cursorColor: Color = Color.Black,
    focusedTextColor: Color = Color.Black,
    fontFamily: FontFamily? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val textStyle = TextStyle(fontFamily = fontFamily, fontSize = fontSize)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = { Text(hint, style = textStyle) },
        visualTransformation = visualTransformation,
        singleLine = true,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = cursorColor,
            focusedTextColor = focusedTextColor,
        ),
    )
}
