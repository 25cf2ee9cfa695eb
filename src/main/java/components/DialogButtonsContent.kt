/*
 * Draws the two-button row of the privacy dialog. The class captures the theme, a refuse handler
 * and the PrivacyDialog. Its composable invoke is called with the RowScope of the enclosing row,
 * and enters it so weight() can give each button half of the width left after the 15dp gap.
 * Refusal passes the dialog's context outward; agreement answers the dialog's own callback.
 */
package components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.dialog.PrivacyDialog
import theme.AppTheme

/**
 * The button row of the privacy guide (PrivacyGuideColumn, kind 13), two equal buttons: "不同意"
 * hands the dialog's context to [onClick]; "同意" answers the dialog's callback with true, as the
 * agreement page of [PrivacyDialog] does.
 */
class DialogButtonsContent(
    private val theme: AppTheme,
    private val onClick: (Context) -> Unit,
    private val dialog: PrivacyDialog,
    private val kind: Int,
) {
    /**
     * The scope arrives as a parameter rather than a receiver, and with(scope) makes the RowScope
     * modifiers available.
     */
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // The refuse button is outlined only: a 1dp light border on a transparent 44dp box.
        Box(
            Modifier.weight(1f).height(44.dp)
                .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(6.dp))
                .clickable { onClick(dialog.context) },
            contentAlignment = Alignment.Center,
        ) {
            // The text colour comes from the theme's onBackground, so it follows the theme; the
            // agree text is fixed white.
            Text("不同意", color = theme.colors.onBackground, fontSize = 15.sp)
        }
        // The fixed gap sits between two weighted boxes, so each box gets half of what remains.
        Spacer(Modifier.width(15.dp))
        // The agree button has a red linear gradient fill clipped to the same 6dp corners as the
        // border of the refuse button.
        Box(
            Modifier.weight(1f).height(44.dp)
                .background(Brush.linearGradient(listOf(Color(0xFFFF4A47), Color(0xFFFF2423))), RoundedCornerShape(6.dp))
                .clickable { dialog.callback(dialog, true) },
            contentAlignment = Alignment.Center,
        ) {
            // Bold white text keeps the label readable on the gradient.
            Text("同意", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }
}
