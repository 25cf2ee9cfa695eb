/*
 * Top-level wrappers over ComposableLayouts come in two forms. The @Composable overloads have
 * defaults and serve Kotlin callers. The plain overloads take an explicit Composer, a $changed
 * mask and sometimes a $default mask, for callers that pass these themselves. Overloads differ by
 * parameter type (Number or Dp, Color or packed Long), so the argument type picks the path.
 * Several names reach the same helper: VSpacer and SpacerHeight, DividerLine and LineDivider, Row
 * and RowLayout.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

// The layout helpers of [ComposableLayouts] as top-level functions, for the callers that import
// them by name (app.ui.cards.SpacerSize, app.ui.cards.Row, ...). Each one delegates to the object.

@Composable
fun SpacerSize(size: Number, modifier: Modifier? = null) = ComposableLayouts.SpacerSize(size, modifier)

/**
 * This is the Dp overload, so a Dp argument resolves here rather than to the Number form above,
 * and 8.dp and 8 reach different ComposableLayouts overloads.
 */
@Composable
fun SpacerSize(targetHeight: Dp, modifier: Modifier? = null) = ComposableLayouts.SpacerSize(targetHeight, modifier)

fun SpacerSize(size: Number, modifier: Modifier?, composer: Composer, changed: Int) =
    ComposableLayouts.SpacerSize(size, modifier, composer, changed)

/**
 * A Number height covers Int and Float callers alike; the conversion to a size is left to
 * ComposableLayouts.
 */
@Composable
fun SpacerHeight(height: Number, modifier: Modifier? = null) = ComposableLayouts.SpacerHeight(height, modifier)

fun SpacerHeight(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
    ComposableLayouts.SpacerHeight(height, modifier, composer, changed)

/**
 * VSpacer takes a Dp but calls ComposableLayouts' SpacerHeight, so it and the Dp form of
 * SpacerHeight are one helper under two names.
 */
@Composable
fun VSpacer(height: Dp, modifier: Modifier? = null) = ComposableLayouts.SpacerHeight(height, modifier)

/**
 * This is the explicit-scope form of the RowScope extension below; both reach the same helper with
 * the same scope, and the extension always passes a null modifier.
 */
@Composable
fun RowSpacer(scope: RowScope, modifier: Modifier? = null) = ComposableLayouts.RowSpacer(scope, modifier)

/** Takes the rest of the row. */
@Composable
fun RowScope.RowSpacer() = ComposableLayouts.RowSpacer(this, null)

/**
 * A null modifier or contentScale is passed through as null, so which defaults apply is decided by
 * ComposableLayouts.
 */
@Composable
fun ScaledResourceImage(resId: Int, modifier: Modifier? = null, contentScale: ContentScale? = null) =
    ComposableLayouts.ScaledResourceImage(resId, modifier, contentScale)

@JvmName("ScaledResourceImageCompiled")
fun ScaledResourceImage(
    resId: Int, modifier: Modifier?, contentScale: ContentScale?,
    composer: Composer, changed: Int, default: Int,
) = ComposableLayouts.ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

/**
 * The ColumnScope content lambda is forwarded unchanged, so the items can use column-scoped
 * modifiers.
 */
@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ComposableLayouts.HCenterColumns(modifier, content)

@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    ComposableLayouts.VCenterRow(modifier, content)

/**
 * content is passed by name because the underlying Row takes arrangement and alignment parameters
 * before it; this overload leaves both at ComposableLayouts' defaults.
 */
@Composable
fun Row(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    ComposableLayouts.Row(modifier, content = content)

/**
 * content is typed Any, so any function object can be passed, and ComposableLayouts.Row decides
 * how to call it; default says which of the earlier arguments to ignore.
 */
fun Row(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
    content: Any, composer: Composer, changed: Int, default: Int,
) = ComposableLayouts.Row(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

/**
 * This is the same target as the Row overload above under another name; all seven arguments go
 * through unchanged.
 */
fun RowLayout(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
    content: Any, composer: Composer, changed: Int, default: Int,
) = ComposableLayouts.Row(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

/**
 * This is the column counterpart of RowLayout: the vertical arrangement and horizontal alignment
 * take the places the row form gives to its horizontal and vertical ones.
 */
fun ColumnLayout(
    modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
    content: Any, composer: Composer, changed: Int, default: Int,
) = ComposableLayouts.Column(modifier, verticalArrangement, horizontalAlignment, content, composer, changed, default)

/** A horizontal divider line in [color]. */
@Composable
fun DividerLine(modifier: Modifier?, color: Color) = ComposableLayouts.TintedBox(modifier, color)

fun DividerLine(color: Color, modifier: Modifier?, composer: Composer, changed: Int) =
    ComposableLayouts.divider(color, modifier, composer, changed)

/** The compiled form with the colour packed (ui.dialog.PayDialogSlotContent). */
fun DividerLine(color: Long, modifier: Modifier?, composer: Composer, changed: Int) =
    ComposableLayouts.divider(color, modifier, composer, changed)

@Composable
fun LineDivider(modifier: Modifier?, color: Color) = ComposableLayouts.TintedBox(modifier, color)

fun VCenterRow(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
    content: Any, composer: Composer, changed: Int, default: Int,
) = ComposableLayouts.VCenterRow(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)
