/*
 * Exposes a two-action confirm composable, under JVM class name ConfirmDialogs, backed by the
 * common ConfirmDialog with a fixed title and prompt.
 */
@file:JvmName("ConfirmDialogs")

package confirm

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.common.ConfirmDialog as CommonConfirmDialog

/**
 * A confirm dialog with only its two actions (its compiled restart lambda is
 * ui.dialog.PageContentAction kind 1): confirm runs [onConfirm]; the cancel button and a dismiss
 * run [onCancel]. The compiled body did not survive: drawn with the app's ConfirmDialog.
 */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    // onCancel is passed as both onDismiss and onCancel, so the cancel button, a back press and an
    // outside tap behave the same.
    CommonConfirmDialog(
        title = "提示",
        content = "确定要继续吗？",
        onConfirm = onConfirm,
        onDismiss = onCancel,
        onCancel = onCancel,
    )
}
