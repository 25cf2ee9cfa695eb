/*
 * Adds a horizontal gap of width dp. A null modifier falls back to the empty Modifier, so
 * HorizontalSpacer(12f, null) still leaves a 12 dp gap.
 */
package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpacer(width: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).width(width.dp))
