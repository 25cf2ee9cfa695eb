/*
 * Shows a single drawable resource in a Compose Dialog. One callback closes it, whether the close
 * comes from back, a tap outside or a tap on the image.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog showing one image resource; tapping the image (or back / outside, as allowed) dismisses it. */
@Composable
fun ImageDialog(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    resId: Int,
    onDismiss: () -> Unit,
) {
    // Both dismiss switches go to DialogProperties. When one is false, that gesture does nothing,
    // but a tap on the image still calls onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    ) {
        // The image's clickable has no indication, so tapping it closes the dialog without showing
        // a ripple.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        )
    }
}
