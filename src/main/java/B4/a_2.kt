/*
 * Two one-line forwards: t rounds a Float to the nearest Int, and g shows content in a Compose
 * dialog that reports dismissal.
 */
package B4

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import kotlin.math.roundToInt

/** A merged holder under its compiled name: `t` is Float.roundToInt(), `g` is the Compose Dialog. */
object a_2 {
    /**
     * Ties round up, so 2.5f gives 3 and -2.5f gives -2. NaN throws.
     */
    @JvmStatic
    fun t(value: Float): Int = value.roundToInt()

    @Composable
    fun g(onDismissRequest: () -> Unit, content: @Composable () -> Unit) = Dialog(onDismissRequest, content = content)
}
