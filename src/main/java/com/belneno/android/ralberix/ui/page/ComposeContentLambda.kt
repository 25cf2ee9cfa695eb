/*
 * Supplies composable content chosen by an integer kind. Kind 0 emits nothing, and every other
 * kind draws one full-width box with a fixed, centred, bold grey caption. The companion object
 * holds prebuilt instances so callers can share them.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ComposeContentLambda(private val kind: Int) : (Composer, Int) -> Unit {

    /**
     * The changed flags are not read; the whole body runs through runComposable with the given
     * composer.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        when (this.kind) {
            0 -> {
                // Returning from the runComposable block ends this call without emitting any UI.
                return@runComposable
            }
            else -> {
                Box(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Color 0x99666666 is ARGB, so alpha 0x99 (153 of 255) draws the grey text at
                    // 60% opacity.
                    Text(
                        text = "暂无更多，看看其他的吧",
                        modifier = Modifier.padding(top = 16.dp, bottom = 26.dp),
                        textAlign = TextAlign.Center,
                        style = LocalTextStyle.current.copy(
                            color = Color(0x99666666),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }

    /**
     * Only CONTENT_0 renders empty; CONTENT_1, CONTENT_2 and CONTENT_3 all take the else branch
     * and look identical.
     */
    companion object {
        @JvmField val CONTENT_0 = ComposeContentLambda(0)
        @JvmField val CONTENT_1 = ComposeContentLambda(1)
        @JvmField val CONTENT_2 = ComposeContentLambda(2)
        @JvmField val CONTENT_3 = ComposeContentLambda(3)
    }
}
