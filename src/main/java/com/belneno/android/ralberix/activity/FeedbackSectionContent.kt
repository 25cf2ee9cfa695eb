/*
 * Keeps the feedback card's title as one reusable lambda. The lambda ignores changed and draws
 * straight into the given composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The fixed composable lambdas of the manual-publish feedback section (renderFeedbackSection):
 * [header] is the section's title, drawn like the section's other titles (black, 15sp, bold).
 */
object FeedbackSectionContent {
    /** Title of the feedback settings card. */
    @JvmField
    val header: (Composer, Int) -> Unit = { composer, _ ->
        runComposable(composer) {
            // A single fixed Text; the caller decides where it is placed.
            Text("反馈设置", color = Color(0xFF000000), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }
}
