/*
 * Same-named @Composable wrappers let this package's composables call the ComposableLayouts
 * helpers without importing app.ui.cards. The Float spacer overloads hand their value to
 * ComposableLayouts unchanged, and layout content lambdas pass through as given.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.cards.ComposableLayouts

// The layout helpers of app.ui.cards.ComposableLayouts as the shop composables of this package
// call them (app.ui.compose.SpacerHeight(height = ..), ...).

@Composable
fun ScaledResourceImage(resourceId: Int, modifier: Modifier? = null, contentScale: ContentScale? = null) =
    ComposableLayouts.ScaledResourceImage(resourceId, modifier, contentScale)

@Composable
fun SpacerHeight(height: Float, modifier: Modifier? = null) = ComposableLayouts.SpacerHeight(height, modifier)

@Composable
fun SpacerSize(size: Float, modifier: Modifier? = null) = ComposableLayouts.SpacerSize(size, modifier)

/**
 * The RowScope content lambda is forwarded as is, so the items can use row-scoped modifiers.
 */
@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    ComposableLayouts.VCenterRow(modifier, content)

@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ComposableLayouts.HCenterColumns(modifier, content)
