/*
 * Provides Compose helpers for a modal loading spinner and a Coil image painter. LoadingDialog
 * decides everything from its parameters. ShowDialog adapts the calling form that takes a composer
 * and flag words to it; style, changed and default are accepted but not passed on.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.rememberAsyncImagePainter
import widget.WidgetCore

/**
 * A modal progress indicator shown while visible is true; when cancelable, a back press or an
 * outside tap runs onDismiss.
 */
@Composable
fun LoadingDialog(visible: Boolean, cancelable: Boolean = false, onDismiss: () -> Unit = {}) {
    // Returning early keeps the Dialog out of composition entirely, so a caller hides it only by
    // recomposing with visible false.
    if (!visible) return
    // onDismiss is always wired. With cancelable false, neither the back key nor an outside tap
    // raises a dismiss request, so the dialog stays up until visible turns false.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        // The background is drawn before the padding, so the translucent black rounded card also
        // covers the 20dp margin around the spinner.
        Box(
            Modifier.background(Color(0x99000000), RoundedCornerShape(10.dp)).padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is a fixed 36dp and white, so it reads against the dark card.
            CircularProgressIndicator(Modifier.size(36.dp), color = Color.White)
        }
    }
}

/**
 * The progress dialog as compiled callers call it: (visible, cancelable, style, onDismiss,
 * composer, $changed, $default); bit 2 of $default leaves style at 0.
 */
fun ShowDialog(
    visible: Boolean,
    cancelable: Boolean,
    style: Int,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = WidgetCore.run(composer) { LoadingDialog(visible, cancelable, onDismiss) }

/** A painter for an image model (URL, Uri, file or resource id), loaded with Coil. */
@Composable
fun rememberModelPainter(model: Any?): Painter = rememberAsyncImagePainter(model)
