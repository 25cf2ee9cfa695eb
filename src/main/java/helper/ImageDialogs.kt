/*
 * Forwards every argument unchanged to GuideImageDialog.
 */
package helper

import androidx.compose.runtime.Composable
import uikit.GuideImageDialog

/** A full-screen image dialog (the same dialog as [GuideImageDialog]). */
object ImageDialogs {
    /**
     * onDismiss defaults to a no-op, so callers may leave it out.
     */
    @Composable
    fun FullImageDialog(visible: Boolean, dismissOnClickOutside: Boolean, imageRes: Int, onDismiss: () -> Unit = {}) =
        GuideImageDialog(visible, dismissOnClickOutside, imageRes, onDismiss)
}
