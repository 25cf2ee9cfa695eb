/*
 * Returns a composable lambda instead of composing at once, so the caller decides where the sheet
 * body runs. Both State values are read inside that lambda, so a change to either recomposes the
 * body. The padded Column is always composed, so the sheet keeps its spacing even while the
 * message is hidden.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity

/**
 * The body of the upload page's order-message (auto-fetch) sheet (ShopRouteContent; kind 9): the
 * message line, shown while the feedback view model says it should be, red while the order
 * qualifies for the automatic fetch and grey otherwise. Its text is one of the page's hidden
 * (empty) strings, like the sheet's title and button labels.
 */
fun AutoFetchDialogContent(
    activity: HuoDongUploadCredentialActivity,
    kind: Int,
    shouldShowMessage: State<Boolean>,
    isQualified: State<Boolean>,
): @Composable () -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Reading .value here ties the body to the state. When it is false the Column stays empty.
        if (shouldShowMessage.value) {
            // isQualified only picks the colour; it never decides whether the line appears.
            Text(
                "",
                color = if (isQualified.value) Color(0xFFFF2B2A) else Color(0xFF999999),
                fontSize = 14.sp,
            )
        }
    }
}
