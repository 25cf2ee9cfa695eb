package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** A Compose dialog window (androidx.compose.ui.window.Dialog). */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) = androidx.compose.ui.window.Dialog(onDismissRequest, properties, content)

/** A Compose dialog window with the default properties. */
@Composable
fun PopupDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest, content = content)
