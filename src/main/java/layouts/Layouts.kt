/*
 * Thin wrappers that fix one alignment or arrangement on Compose's Row, Column and Spacer, so
 * screens need fewer arguments. Nothing here holds state, and each call composes exactly one
 * layout node. The Float spacers convert their numbers to dp themselves; the others take Dp.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Children are centred vertically. Horizontal placement is left to the caller's arrangement, Start
 * by default.
 */
@Composable
fun VCenterRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) = Row(modifier, horizontalArrangement, Alignment.CenterVertically, content)

/**
 * Centres children vertically only; horizontal alignment stays at Start.
 */
@Composable
fun VCenterColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, verticalArrangement = Arrangement.Center, content = content)

/**
 * Centres children horizontally only; vertical placement stays at Top.
 */
@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)

/** A square spacer of the given size, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(size: Dp, modifier: Modifier = Modifier) = Spacer(modifier.size(size))

/**
 * height is in dp, so 12f gives a 12.dp gap.
 */
@Composable
fun SpacerHeight(height: Float, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

@Composable
fun SpacerWidth(width: Float, modifier: Modifier = Modifier) = Spacer(modifier.width(width.dp))

@Composable
fun HSpacer(width: Dp) = Spacer(Modifier.width(width))

@Composable
fun VSpacer(height: Dp) = Spacer(Modifier.height(height))
