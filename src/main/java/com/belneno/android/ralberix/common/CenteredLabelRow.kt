/*
 * Draws one horizontal label: a left image, a SpacerHeight of 13.5, bold black 19sp text, another
 * 13.5 spacer and a right image. The class is itself a Function3 of row scope, composer and change
 * flags, so a caller inside a row passes its scope and composer straight through.
 */
package com.belneno.android.ralberix.common
import app.util.compiledForm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.ScaledResourceImage
import cards.SpacerHeight
import com.belneno.android.ralberix.R

/**
 * A null label is shown as empty text, and widthOffset is the text's maximum width in dp, so
 * longer labels wrap inside that cap.
 */
class CenteredLabelRow(
    private val label: String?,
    private val widthOffset: Float
) : Function3<RowScope, Composer?, Int, Unit> {
    /**
     * The lambda is rebuilt on every call, and all three arguments are forwarded to it unchanged.
     */
    override fun invoke(rowScope: RowScope, composer: Composer?, index: Int) {
        val content: @Composable RowScope.() -> Unit = {
            ScaledResourceImage(R.drawable.ic_label_left_bg)
            SpacerHeight(13.5f)
            Text(
                text = label ?: "",
                modifier = Modifier.widthIn(max = widthOffset.dp),
                color = Color.Black,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )
            SpacerHeight(13.5f)
            ScaledResourceImage(R.drawable.ic_label_right_bg)
        }
        // A composable lambda runs as a Function3 of scope, composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content.compiledForm<Function3<RowScope, Composer?, Int, Unit>>())(rowScope, composer, index)
    }
}
