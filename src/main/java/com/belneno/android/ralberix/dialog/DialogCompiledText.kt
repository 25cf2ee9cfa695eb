@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text as DialogButtonContent calls it: colour and font size as the packed longs of the
 * compiled call (androidx.compose.ui.graphics.w_2.c(..), android.support.v4.media.session.b_2.C(..)).
 */
@Composable
internal fun Text(text: String, color: Long, fontSize: Long, fontWeight: FontWeight? = null) =
    Text(text = text, color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight)

/** The same with a real Color and a packed font size. */
@Composable
internal fun Text(text: String, color: Color, fontSize: Long, fontWeight: FontWeight? = null) =
    Text(text = text, color = color, fontSize = TextUnit(fontSize), fontWeight = fontWeight)
