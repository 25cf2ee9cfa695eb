/*
 * Builds a DpSize from whole dp; for example, dpSize(16, 24) is 16 by 24 dp.
 */
package extensions

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Sizes in dp. */
object SizeExt {
    @JvmStatic
    fun dpSize(width: Int, height: Int): DpSize = DpSize(width.dp, height.dp)
}
