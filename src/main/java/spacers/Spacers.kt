/*
 * Adds fixed gaps in dp: SpacerHeight(8f) adds 8 dp of vertical space.
 */
package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacerHeight(height: Float, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

/** A square spacer of size dp, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(size: Float, modifier: Modifier = Modifier) = Spacer(modifier.size(size.dp))
