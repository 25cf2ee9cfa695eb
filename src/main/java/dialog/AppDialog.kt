/*
 * Wraps a Compose Dialog around a white rounded column. Dismissal goes to the caller; the dialog
 * closes only when the caller drops it from composition.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A dialog window holding [content] in a white rounded column, centred. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Back presses and outside taps reach onDismissRequest.
    Dialog(onDismissRequest = onDismissRequest) {
        // background comes before padding, so the white rounded card also fills the 16dp margin.
        // Content gets a ColumnScope with children centred horizontally.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}
