/*
 * Renders the confirm dialog from two string states. They are read here, so changing them redraws
 * the dialog.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.common.ConfirmDialog

/**
 * The tip dialog of ComposeDialog type 0 (ScreenContent code 0): the app's confirm dialog showing
 * the dialog's title and content states; every button and an outside tap close it through [onDismiss].
 */
@Composable
fun TipDialogContent(title: MutableState<String>, content: MutableState<String>, onDismiss: () -> Unit) {
    // Confirm, cancel and dismiss all call onDismiss, so no button does more than close the
    // dialog.
    ConfirmDialog(
        title = title.value,
        content = content.value,
        onConfirm = onDismiss,
        onDismiss = onDismiss,
        onCancel = onDismiss,
    )
}
