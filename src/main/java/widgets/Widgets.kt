/*
 * Provides a second package of layout, spacer, image and title-bar helpers. Its composables build
 * foundation layouts directly or forward to widget.WidgetCore, and some names, such as Column and
 * Row, shadow the foundation ones. The objects below expose entry points that take the Composer, a
 * changed mask and often a default mask as trailing arguments. They forward these to
 * CompiledForms, or to WidgetCore.run with the caller's composer. InputFields builds a one-line
 * text field and a tappable value display whose state lives entirely with the caller: the field
 * shows whatever value is passed in and reports edits through the callback.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import widget.CompiledForms
import widget.WidgetCore

// Layouts.

@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier, content = content)

/**
 * Matches widget.ColumnLayout. This file's own Column shadows the foundation one, so each body
 * names it in full.
 */
@Composable
fun ColumnLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier, content = content)

@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)

/**
 * A row whose alignments are given as codes: main axis 1 centre, 2 start, 3 end, 4 space evenly,
 * 5 space between, 6 space around; cross axis 1 centre, 2 top, 3 bottom.
 */
@Composable
fun Row(
    modifier: Modifier = Modifier,
    mainAxisAlignment: Int = 2,
    crossAxisAlignment: Int = 2,
    content: @Composable RowScope.() -> Unit,
) {
    // Codes outside 1 to 6, including the default 2, fall through to Arrangement.Start. For
    // example, mainAxisAlignment = 5 puts the first child at the start edge and the last at the
    // end, spreading the rest between them.
    val arrangement = when (mainAxisAlignment) {
        1 -> Arrangement.Center
        3 -> Arrangement.End
        4 -> Arrangement.SpaceEvenly
        5 -> Arrangement.SpaceBetween
        6 -> Arrangement.SpaceAround
        else -> Arrangement.Start
    }
    // Any cross-axis code other than 1 or 3 gives Alignment.Top, so the default 2 and an unknown 0
    // both top-align. Row(mainAxisAlignment = 1, crossAxisAlignment = 1) centres children both
    // ways.
    val alignment = when (crossAxisAlignment) {
        1 -> Alignment.CenterVertically
        3 -> Alignment.Bottom
        else -> Alignment.Top
    }
    androidx.compose.foundation.layout.Row(modifier, arrangement, alignment, content)
}

/**
 * RowLayout, SectionRow and VCenterRow are the same vertically centred Row, with children packed
 * at the start.
 */
@Composable
fun RowLayout(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.foundation.layout.Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun SectionRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.foundation.layout.Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.foundation.layout.Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/** A row of the given arrangement with its children centred vertically. */
@Composable
fun ResourceIcon(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.foundation.layout.Row(modifier, horizontalArrangement, Alignment.CenterVertically, content)

/**
 * CardBox and LabelContainer centre their children; ContentCard and OverlayContainer leave them at
 * the top-start corner.
 */
@Composable
fun CardBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, contentAlignment = Alignment.Center, content = content)

@Composable
fun ContentCard(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)

@Composable
fun LabelContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, contentAlignment = Alignment.Center, content = content)

@Composable
fun OverlayContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)

// Lines and spacers.

@Composable
fun Divider(modifier: Modifier = Modifier.height(1.dp), color: Color = Color(0xFFF5F5F5)) =
    WidgetCore.Line(modifier, color)

/**
 * Builds a square gap of size dp on each side, so it works in rows and columns alike.
 */
@Composable
fun Space(size: Int) = Spacer(Modifier.size(size.dp))

@Composable
fun SpacerHeight(height: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height.dp))

/**
 * The Dp overload skips the .dp conversion, so SpacerHeight(8f) and SpacerHeight(8.dp) give the
 * same gap.
 */
@Composable
fun SpacerHeight(dp: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(dp))

/** A square spacer of the given size, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(height: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).size(height.dp))

/**
 * A null modifier becomes a fresh Modifier, and the height is appended after the caller's chain.
 */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height))

// Images.

@Composable
fun DrawableImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

/**
 * Every image helper here forwards to WidgetCore.ResImage. None is tinted unless a tint is passed,
 * and each is treated as decorative.
 */
@Composable
fun ResImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

@Composable
fun ResourceIcon(resId: Int, modifier: Modifier = Modifier) = WidgetCore.ResImage(resId, modifier)

@Composable
fun ResourceImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

@Composable
fun ScaledResourceImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

/**
 * Color.Unspecified, the default, means no color filter is applied.
 */
@Composable
fun TintedResourceIcon(resId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    WidgetCore.ResImage(resId, modifier, ContentScale.Fit, tint)

/**
 * Always shows the back arrow and no actions; only the title, modifier and background colour vary.
 */
@Composable
fun TitleBar(title: String, modifier: Modifier = Modifier, backgroundColor: Color = Color.White) =
    WidgetCore.TitleBar(title, modifier, backgroundColor = backgroundColor)

// Objects of widgets as compiled callers call them (composer, $changed, $default).

object CommonWidgets {
    /** Icon card over a label (common SmallActionButton) as compiled callers call it: packed colour and text size; bit 3 of $default leaves fontSize, bit 4 elevation. */
    @JvmStatic
    fun IconTextButton(iconRes: Int, text: String, textColor: Long, fontSize: Long, elevation: Float, onClick: Function0<*>, composer: Composer, changed: Int, default: Int) =
        com.belneno.android.ralberix.common.SmallActionButton(iconRes, text, textColor, fontSize, elevation, onClick, composer, changed, default)

    // Passes resId, modifier, contentScale and the default mask to CompiledForms.image in the same
    // order; changed is not passed on.
    @JvmStatic
    fun ResImage(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)

    @JvmStatic
    fun ResourceIcon(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)

    @JvmStatic
    fun resourceIcon(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)

    /** (resId, $changed, $default, composer, modifier): bit 1 of default leaves the modifier out. */
    @JvmStatic
    fun ResIcon(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        CompiledForms.image(resId, if (default and 2 != 0) null else modifier, null, composer, 4)

    // Width arrives as any Number, so Int, Float and Double callers share one entry point; the
    // modifier may be null.
    @JvmStatic
    fun HSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.widthSpacer(width, modifier, composer)

    @JvmStatic
    fun HorizontalSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.widthSpacer(width, modifier, composer)

    @JvmStatic
    fun widthSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.widthSpacer(width, modifier, composer)

    @JvmStatic
    fun VSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    @JvmStatic
    fun verticalSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    // Builds a square spacer of the given size on each side, forwarded with its nullable modifier.
    @JvmStatic
    fun spacer(size: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.squareSpacer(size, modifier, composer)

    // The RowScope arrives as the first argument, where an extension receiver sits on the JVM, and
    // is handed on to CompiledForms.weightSpacer.
    @JvmStatic
    fun weightSpacer(scope: RowScope, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.weightSpacer(scope, modifier, composer)

    // color arrives untyped as Any? and goes to CompiledForms.line together with the nullable
    // modifier; the default mask is not passed on.
    @JvmStatic
    fun DividerLine(modifier: Modifier?, color: Any?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.line(modifier, color, composer)

    @JvmStatic
    fun divider(modifier: Modifier?, color: Any?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.line(modifier, color, composer)

    // content arrives untyped and propagateMinConstraints as a nullable Boolean. The four layout
    // arguments and the default mask go to CompiledForms.box unchanged.
    @JvmStatic
    fun contentBox(
        modifier: Modifier?,
        alignment: Alignment?,
        propagateMinConstraints: Boolean?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledForms.box(modifier, alignment, propagateMinConstraints, content, composer, default)
}

/**
 * Forwards exactly like the matching members of CommonWidgets, under the names other callers use.
 */
object CommonViews {
    @JvmStatic
    fun horizontalSpace(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.widthSpacer(width, modifier, composer)

    @JvmStatic
    fun verticalSpace(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    @JvmStatic
    fun resourceImage(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)
}

/**
 * Height and width arrive as any Number and go on unchanged with the nullable modifier.
 */
object Spacers {
    @JvmStatic
    fun VerticalSpace(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    @JvmStatic
    fun verticalSpace(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    @JvmStatic
    fun horizontalSpace(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.widthSpacer(width, modifier, composer)
}

/**
 * SpacerSize and WeightSpacer forward like their CommonWidgets counterparts. ContentRow passes the
 * arrangement, alignment, untyped content and default mask to CompiledForms.row.
 */
object LayoutWidgets {
    @JvmStatic
    fun SpacerSize(size: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.squareSpacer(size, modifier, composer)

    @JvmStatic
    fun WeightSpacer(scope: RowScope, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.weightSpacer(scope, modifier, composer)

    @JvmStatic
    fun ContentRow(
        modifier: Modifier?,
        arrangement: Arrangement.Horizontal?,
        alignment: Alignment.Vertical?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledForms.row(modifier, arrangement, alignment, content, composer, default)
}

/**
 * Images, spacers and layouts are forwarded to CompiledForms; where a default mask is taken it is
 * kept, and changed is dropped.
 */
object ComposeWidgets {
    @JvmStatic
    fun ResourceImage(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)

    @JvmStatic
    fun ScaledResourceImage(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, default: Int) =
        CompiledForms.image(resId, modifier, contentScale, composer, default)

    /** (resId, $changed, $default, composer, modifier). */
    @JvmStatic
    fun ResourceIcon(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        CompiledForms.image(resId, if (default and 2 != 0) null else modifier, null, composer, 4)

    @JvmStatic
    fun VerticalSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    @JvmStatic
    fun ContentRow(
        modifier: Modifier?,
        arrangement: Arrangement.Horizontal?,
        alignment: Alignment.Vertical?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledForms.row(modifier, arrangement, alignment, content, composer, default)

    /**
     * This is the column counterpart of ContentRow: a nullable vertical arrangement and horizontal
     * alignment go on with the default mask.
     */
    @JvmStatic
    fun ContentColumn(
        modifier: Modifier?,
        arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledForms.column(modifier, arrangement, alignment, content, composer, default)
}

/**
 * Mixes composer-taking entry points with ordinary composables. The two ResourceIcon overloads
 * have different parameter lists, so both coexist in one object.
 */
object ComposeUiHelpers {
    /** (resId, $changed, $default, composer, modifier). */
    @JvmStatic
    fun ResourceIcon(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        CompiledForms.image(resId, if (default and 2 != 0) null else modifier, null, composer, 4)

    @JvmStatic
    fun SpacerSize(size: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.squareSpacer(size, modifier, composer)

    /**
     * Draws an untinted, Fit-scaled, decorative image from the resource id.
     */
    @Composable
    fun ResourceIcon(resId: Int, modifier: Modifier = Modifier) = WidgetCore.ResImage(resId, modifier)

    /**
     * Forwards the content scale and passes no tint, so the drawable keeps its own colours.
     */
    @Composable
    fun TintedResourceIcon(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        WidgetCore.ResImage(resId, modifier, contentScale)

    @Composable
    fun SpacerHeight(height: Float) = Spacer(Modifier.height(height.dp))

    @Composable
    fun SpacerWidth(width: Float) = Spacer(Modifier.width(width.dp))

    /**
     * with(scope) brings RowScope.weight into reach, so the spacer takes the row's leftover width.
     * The scope passed in must belong to the Row this is composed in.
     */
    @Composable
    fun RowSpacer(scope: RowScope) = with(scope) { Spacer(Modifier.weight(1f)) }
}

/**
 * Shares its name with widget.ComposeButtonKit but lives in package widgets, so callers pick one
 * by import.
 */
object ComposeButtonKit {
    /**
     * The default Color.Unspecified leaves the drawable uncoloured.
     */
    @Composable
    fun ColorFilteredResourceImage(resId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
        WidgetCore.ResImage(resId, modifier, ContentScale.Fit, tint)

    /**
     * The Float height is taken as dp; a null modifier becomes a fresh Modifier.
     */
    @Composable
    fun SpacerHeight(height: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height.dp))
}

/** Text fields as compiled callers call them. */
object InputFields {
    /**
     * A one-line text field showing value (in textColor, a packed colour, 0 for the default);
     * while empty it shows the hint; edits go to onValueChange.
     */
    @JvmStatic
    fun EditableField(
        modifier: Modifier?,
        readOnly: Boolean,
        textColor: Long,
        value: String?,
        hint: String?,
        keyboardType: Any?,
        onValueChange: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = WidgetCore.run(composer) {
        // textColor is turned into a Color by CompiledForms.colorOf, with black as the fallback.
        val color = CompiledForms.colorOf(textColor, Color.Black)
        // A BasicTextField with a String value shows only what value holds. onValueChange must
        // feed new text back into value for typing to appear. A null value shows as empty text.
        androidx.compose.foundation.text.BasicTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            singleLine = true,
            textStyle = androidx.compose.ui.text.TextStyle(color = color),
            decorationBox = { inner ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint shows only while value is null or empty and the hint itself is
                    // non-empty. inner() is drawn after it, so the caret and typed text sit on top
                    // at the same start-centre position.
                    if (value.isNullOrEmpty() && !hint.isNullOrEmpty()) {
                        androidx.compose.material3.Text(hint, color = Color(0xFF999999))
                    }
                    inner()
                }
            },
        )
    }

    /** The value as text; a tap runs onClick (e.g. opens a picker). */
    @JvmStatic
    fun SelectableField(modifier: Modifier?, value: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
        WidgetCore.run(composer) {
            // Both interactionSource and indication are null, so a tap shows no ripple; the
            // tappable area is whatever size the modifier gives.
            Box(
                (modifier ?: Modifier).clickable(interactionSource = null, indication = null, onClick = onClick),
                contentAlignment = Alignment.CenterStart,
            ) {
                // A null value shows as empty text.
                androidx.compose.material3.Text(value ?: "")
            }
        }
}
