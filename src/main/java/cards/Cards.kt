/*
 * Thin composable wrappers over Compose layout and WidgetCore.ResImage, taking float sizes as dp
 * and using parameter names that match their callers. ScaledResourceImage takes the first non-null
 * of its three id parameters, and passes 0 when all are null.
 */
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import widget.WidgetCore

/**
 * Forwards to the foundation Column. This function's name shadows that one inside the package, so
 * the call must be fully qualified or it would call itself.
 */
@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier, content = content)

/**
 * A Row whose children are centred vertically.
 */
@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/** A square spacer of size dp, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(size: Float, modifier: Modifier = Modifier) = Spacer(modifier.size(size.dp))

/**
 * Only the height is set, so the spacer has zero width unless the modifier gives one.
 */
@Composable
fun SpacerHeight(height: Float, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

/** An image from resources; callers name the id resId, resourceId or imageResId. */
@Composable
fun ScaledResourceImage(
    resId: Int? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    resourceId: Int? = null,
    imageResId: Int? = null,
) = WidgetCore.ResImage(resId ?: resourceId ?: imageResId ?: 0, modifier, contentScale)

/** An image from the app's resources. */
@Composable
fun AssetsImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)
