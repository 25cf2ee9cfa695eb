/*
 * Supplies the widget package's many named layout helpers as thin wrappers. Rows, columns and
 * boxes call foundation layouts with fixed alignments, while lines, images and title bars forward
 * to WidgetCore so their drawing lives in one place. Spacers are built here directly from size,
 * width, height or weight modifiers, with Int and Float overloads converted through dp. A few
 * functions and objects take the Composer and the changed and default masks as trailing
 * parameters. They resolve defaults from the mask bits and then enter composition through
 * WidgetCore.run. Nothing holds state between calls.
 */
package widget

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Rows: children centred vertically.

@Composable
fun AppRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/**
 * Both alignment axes are parameters here, unlike the fixed-alignment rows around it. The defaults
 * match AppRow, with children packed at the start and centred vertically.
 */
@Composable
fun ArrangedRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) = Row(modifier, horizontalArrangement, verticalAlignment, content)

/**
 * CardRow, ContentRow, VCenterRow, HorizontalContainer, InputContainer and ScreenTitle all build
 * the same plain Row as AppRow: centred vertically with Arrangement.Start. None of them adds
 * padding, background or click handling.
 */
@Composable
fun CardRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun ContentRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/**
 * Only the horizontal arrangement is a parameter; vertical centring stays fixed.
 */
@Composable
fun RowLayout(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) = Row(modifier, horizontalArrangement, Alignment.CenterVertically, content)

@Composable
fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun HorizontalContainer(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun InputContainer(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun ScreenTitle(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/**
 * FlowRow's scope extends RowScope, so the cast is an upcast that lets RowScope content run inside
 * the flow. Children wrap onto a new line when the width runs out, and the lines stack from the
 * top.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowLayout(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    FlowRow(modifier, verticalArrangement = Arrangement.Top, content = { (this as RowScope).content() })

// Columns.

@Composable
fun AppColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, content = content)

/**
 * ColumnLayout, ContentColumn, VerticalContainer and AppColumn are plain Columns with top
 * arrangement and start alignment.
 */
@Composable
fun ColumnLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, content = content)

@Composable
fun ContentColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, content = content)

@Composable
fun VerticalContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, content = content)

/**
 * Only the horizontal alignment differs from AppColumn: each child is centred across the column's
 * width.
 */
@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)

/**
 * fillMaxSize follows the caller's modifier, so a size or padding set earlier in the chain still
 * bounds the page.
 */
@Composable
fun PageLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier.fillMaxSize(), content = content)

/**
 * Like showMeasuredFrame below, this is a vertically centred Row that fills the available width
 * after the caller's modifier.
 */
@Composable
fun ConstraintShouldReplaceOldFrame(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)

@Composable
fun showMeasuredFrame(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)

// Boxes.

@Composable
fun BoxLayout(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) = Box(modifier, contentAlignment, content = content)

/**
 * No alignment is passed, so children sit at the top-start corner, unlike BoxLayout, which centres
 * them by default.
 */
@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)

@Composable
fun ContentContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)

// Lines.

@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color = Color(0xFFF5F5F5)) =
    WidgetCore.Line(modifier, color)

/**
 * Identical to DividerLine: WidgetCore.Line at full width in the same default colour, with the
 * height taken from the modifier.
 */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier, color: Color = Color(0xFFF5F5F5)) =
    WidgetCore.Line(modifier, color)

/**
 * Goes through WidgetCore.Line, so the box is stretched to full width and its height comes from
 * the modifier.
 */
@Composable
fun TintedBox(modifier: Modifier = Modifier, color: Color) = WidgetCore.Line(modifier, color)

/** A vertical line: the color over the modifier's width and the full height. */
@Composable
fun TintedFillBox(color: Color, modifier: Modifier = Modifier) =
    WidgetCore.Filled(modifier.fillMaxHeight(), color)

// Spacers.

@Composable
fun ColumnScope.DefaultSpacer() = Spacer(Modifier.weight(1f))

/**
 * weight(1f) takes the row's leftover width. Several weighted spacers in one row split it equally,
 * so one placed on each side of a child centres it.
 */
@Composable
fun RowScope.FillSpace() = Spacer(Modifier.weight(1f))

@Composable
fun RowScope.RowSpacer() = Spacer(Modifier.weight(1f))

@Composable
fun HSpacer(width: Dp) = Spacer(Modifier.width(width))

/**
 * The Int overload converts through .dp, so HSpacer(8) draws the same gap as HSpacer(8.dp).
 */
@Composable
fun HSpacer(width: Int) = Spacer(Modifier.width(width.dp))

@Composable
fun HorizontalSpace(width: Dp) = Spacer(Modifier.width(width))

@Composable
fun HorizontalSpace(width: Int) = Spacer(Modifier.width(width.dp))

/**
 * A null modifier becomes a fresh Modifier. The width is appended after the caller's chain, so
 * earlier size modifiers in that chain still bound it.
 */
@Composable
fun HorizontalSpacer(width: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).width(width))

@Composable
fun WidthSpacer(width: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).width(width))

/**
 * The Float is taken as dp, so SpacerWidth(0.5f) gives a gap of half a dp.
 */
@Composable
fun SpacerWidth(width: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).width(width.dp))

@Composable
fun VSpacer(height: Dp) = Spacer(Modifier.height(height))

/**
 * As with HSpacer, VSpacer(12) and VSpacer(12.dp) give the same 12 dp gap.
 */
@Composable
fun VSpacer(height: Int) = Spacer(Modifier.height(height.dp))

@Composable
fun VerticalSpace(height: Dp) = Spacer(Modifier.height(height))

@Composable
fun VerticalSpace(height: Int) = Spacer(Modifier.height(height.dp))

@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height))

@Composable
fun HeightSpacer(height: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height))

/** A square spacer of the given size, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(height: Dp, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).size(height))

/**
 * The Float and Int overloads convert through .dp before sizing, so SpacerSize(4) is a 4 dp
 * square.
 */
@Composable
fun SpacerSize(height: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).size(height.dp))

@Composable
fun SpacerSize(height: Int, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).size(height.dp))

/**
 * The receiver is the height in dp, so 16.spaceHeight() adds a 16 dp vertical gap.
 */
@Composable
fun Int.spaceHeight() = Spacer(Modifier.height(this.dp))

// Images.

@Composable
fun ResImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

/**
 * Always Fit and untinted; the modifier is the only choice left to the caller.
 */
@Composable
fun ResIcon(resId: Int, modifier: Modifier = Modifier) = WidgetCore.ResImage(resId, modifier)

@Composable
fun DrawableImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

@Composable
fun ResourceImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

/** Compiled form: bit 1 of default leaves the modifier, bit 2 the content scale at their defaults. */
@JvmName("ResourceImageCompiled")
fun ResourceImage(
    resId: Int,
    modifier: Modifier?,
    contentScale: ContentScale?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) {
    // Kotlin's infix and binds tighter than !=, so bit value 2 marks the modifier and bit value 4
    // the scale. With default = 6, both fall back to Modifier and ContentScale.Fit whatever was
    // passed. With default = 0, a null argument still falls back.
    val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
    val s = if (default and 4 != 0 || contentScale == null) ContentScale.Fit else contentScale
    // The resolved modifier and scale are captured by the lambda, which WidgetCore.run invokes
    // with the caller's composer.
    WidgetCore.run(composer) { WidgetCore.ResImage(resId, m, s) }
}

/** An image from resources; callers name the id id or resourceId. */
@Composable
fun ResourceIcon(
    id: Int? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    resourceId: Int? = null,
) = WidgetCore.ResImage(id ?: resourceId ?: 0, modifier, contentScale)

/** An image from resources; callers name the id resId or resourceId. */
@Composable
fun ScaledResourceImage(
    resId: Int? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    resourceId: Int? = null,
) = WidgetCore.ResImage(resId ?: resourceId ?: 0, modifier, contentScale)

/**
 * The default tint, Color.Unspecified, reaches WidgetCore.ResImage unchanged and yields no color
 * filter. Any real colour recolours the drawable.
 */
@Composable
fun TintedIcon(resId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    WidgetCore.ResImage(resId, modifier, ContentScale.Fit, tint)

// Title bars.

@Composable
fun TitleBar(
    title: String,
    modifier: Modifier = Modifier,
    style: Int = 0,
    showBack: Boolean = true,
    background: Brush? = null,
    onTitleClick: (() -> Unit)? = null,
    titleSize: Long = 0L,
    contentColor: Color = Color.Black,
    backgroundColor: Color? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) = WidgetCore.TitleBar(
    title, modifier, showBack, background, backgroundColor ?: Color.White, contentColor, onTitleClick, content,
)

/**
 * A back arrow is always shown, because showBack keeps its default of true; content becomes the
 * bar's trailing actions.
 */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    content: (@Composable RowScope.() -> Unit)? = null,
) = WidgetCore.TitleBar(title, modifier, backgroundColor = backgroundColor, actions = content)

/** A card headed by the title (the screen's title bar). */
@Composable
fun showTitledCard(title: String, backgroundColor: Color = Color.White) =
    WidgetCore.TitleBar(title, backgroundColor = backgroundColor)

/**
 * Builds a title bar with the default modifier, a back arrow, black content and no actions; only
 * the title and background colour vary.
 */
object ComposeTitleKit {
    @Composable
    fun TitleBar(title: String, backgroundColor: Color = Color.White) =
        WidgetCore.TitleBar(title, backgroundColor = backgroundColor)
}

object ComposeTextKit {
    /**
     * color, when not null, overrides backgroundColor. textColor colours both the back arrow and
     * the title.
     */
    @Composable
    fun showTitledCard(
        title: String,
        backgroundColor: Color = Color.White,
        textColor: Color = Color.Black,
        color: Color? = null,
    ) = WidgetCore.TitleBar(title, backgroundColor = color ?: backgroundColor, contentColor = textColor)

    /**
     * The content string becomes the bar's title over a transparent default background, still 45
     * dp tall and with a back arrow.
     */
    @Composable
    fun showTitledText(content: String, textColor: Color = Color.Black, backgroundColor: Color = Color.Transparent) =
        WidgetCore.TitleBar(content, backgroundColor = backgroundColor, contentColor = textColor)
}

object ComposeButtonKit {
    /**
     * This Row shadows the foundation Row inside the object, so the body calls the foundation one
     * by its full name.
     */
    @Composable
    fun Row(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        androidx.compose.foundation.layout.Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

    /**
     * Centres its children, unlike ContentBox.
     */
    @Composable
    fun CenterBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
        Box(modifier, contentAlignment = Alignment.Center, content = content)

    /**
     * Float sizes are taken as dp; a null modifier becomes a fresh Modifier.
     */
    @Composable
    fun SpacerSize(size: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).size(size.dp))

    @Composable
    fun SpacerHeight(height: Float, modifier: Modifier? = null) = Spacer((modifier ?: Modifier).height(height.dp))

    /** An image from resources ([id]), scaled by [contentScale]. */
    @Composable
    fun ImageRes(id: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        WidgetCore.ResImage(id, modifier, contentScale)

    /** Compiled form of an image from resources; default bit 1 = modifier, bit 2 = content scale. */
    @JvmStatic
    fun image(
        resId: Int,
        modifier: Modifier?,
        contentScale: ContentScale?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = ResourceImage(resId, modifier, contentScale, composer, changed, default)

    /** Compiled form of a vertical spacer of height dp. */
    @JvmStatic
    fun verticalSpace(height: Float, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        WidgetCore.run(composer) { Spacer((modifier ?: Modifier).height(height.dp)) }

    /** Compiled form of a horizontal spacer of width dp. */
    @JvmStatic
    fun horizontalSpace(width: Float, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        WidgetCore.run(composer) { Spacer((modifier ?: Modifier).width(width.dp)) }

    /** Compiled form of material3 Icon(painterResource(resId), null, modifier, tint): tint packed; bit 1 of $default leaves the modifier. */
    @JvmStatic
    fun icon(resId: Int, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        WidgetCore.run(composer) {
            // tint holds a Color's packed 64-bit value and is rebuilt into the same Color. Bit
            // value 2 of default replaces any passed modifier with a plain Modifier, and a null
            // modifier also falls back to it.
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(resId), null,
                if (default and 2 != 0) Modifier else modifier ?: Modifier, Color(tint.toULong())
            )
        }
}
