package actions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * The click of an "add image" tile (ProfitContentLambda kind 0): opens the image picker of
 * [launcher] for any image type. [state] and [resultState] are the states the picked images go to
 * through the launcher's own callback; [kind] is the merged lambda's branch (8).
 */
class LaunchAction(
    @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
    @JvmField val state: MutableState<*>,
    @JvmField val resultState: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * The launcher's input type must be String. The two states and kind are only carried; invoke
     * never reads them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (launcher as ManagedActivityResultLauncher<String, *>).launch("image/*")
    }
}
