/*
 * Shows a progress dialog that cannot be cancelled. Its content, TitleContent, reads the two state
 * fields, so updating them while the dialog is shown redraws it.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import dialog.BaseDialog

/**
 * The progress dialog TitleContent draws: its spinner and caption colour ([filterState]) and its
 * caption ([locationState], a String) are states, so changing them recomposes the content.
 */
class LoadingDialog(context: Context, text: String, color: Color) : BaseDialog(context) {
    @JvmField
    val filterState: MutableState<Color> = mutableStateOf(color)

    @JvmField
    val locationState: MutableState<Any?> = mutableStateOf(text)

    override fun setupContent() {
        // Back presses and outside taps cannot close the dialog; it stays until code dismisses it.
        setCancelable(false)
        setComposeContent { TitleContent(this) }
    }
}
