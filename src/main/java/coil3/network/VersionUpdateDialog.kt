/*
 * Shows the update prompt as a Compose Dialog. A white, rounded, padded column centres its
 * children, and the content lambda from UpdateDialogContent is invoked inside it. e_2.b forwards
 * its arguments unchanged to VersionUpdateDialog.
 */
package coil3.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.ui.dialog.UpdateDialogContent

/**
 * The app's version-update dialog, which the shrinker moved into this package (not Coil): a dialog
 * column holding [UpdateDialogContent] (icon, title, reason, an optional cancel button and the
 * confirm button). A forced update shows no cancel button.
 */
@Composable
fun VersionUpdateDialog(
    title: String,
    updateReason: String,
    forceUpdate: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Back presses and outside taps call onDismiss, the same callback that is handed to the
    // content.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content object is invoked by hand with this column scope, the current composer
            // and 0 as the changed flags, so it composes as if called inline. Passing !forceUpdate
            // is what turns the cancel button on or off.
            UpdateDialogContent(title, updateReason, !forceUpdate, onDismiss, onConfirm)
                .invoke(this, currentComposer, 0)
        }
    }
}

/** The same dialog under the merged class name some callers use: `b` is VersionUpdateDialog. */
object e_2 {
    @Composable
    fun b(title: String, updateReason: String, forceUpdate: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
        VersionUpdateDialog(title, updateReason, forceUpdate, onDismiss, onConfirm)
}
