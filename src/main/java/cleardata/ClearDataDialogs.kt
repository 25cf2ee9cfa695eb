/*
 * Shows a fixed-text confirm dialog, asking whether to clear data, by passing the two callbacks to
 * ConfirmDialog. @file:JvmName makes Java see this function on a class named ClearDataDialogs.
 */
@file:JvmName("ClearDataDialogs")

package cleardata

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.common.ConfirmDialog

/**
 * The confirm dialog before data is cleared (its compiled restart lambda is
 * ui.dialog.PageContentAction kind 0): confirm runs [onConfirm]; the cancel button and a dismiss
 * run [onCancel]. The compiled body did not survive: drawn with the app's ConfirmDialog.
 */
@Composable
fun ClearDataConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    ConfirmDialog(
        title = "提示",
        content = "确定清除数据吗？",
        onConfirm = onConfirm,
        onDismiss = onCancel,
        onCancel = onCancel,
    )
}
