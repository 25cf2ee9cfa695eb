/*
 * Many entry names funnel into a few bodies: SpacerHeight, SpacerWidth, ScaledResourceImage,
 * ResourceIcon, TintedBox, column, rowLayout and Container. The explicit-composer overloads first
 * turn each set $default bit into null, then hand a composable lambda to compose(), which runs it
 * on the caller's composer. The @Composable bodies then swap null for Modifier or for the layout's
 * own default. Content that arrives as Any goes through slot() and is later invoked with the
 * layout's scope, currentComposer and 0. The object holds no state, so its methods can be called
 * in any order.
 */
package app.ui.cards
import app.util.compiledForm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column as ComposeColumn
import androidx.compose.foundation.layout.Row as ComposeRow

/**
 * The app's small layout helpers (spacers, resource images, dividers, rows and columns).
 *
 * Each helper comes in up to two forms: a @Composable one for Kotlin callers that call it as a
 * composable, and the compiled form (explicit Composer, $changed and $default ints) for callers that
 * pass the composer themselves. The compiled form runs the same Compose code through a composable
 * lambda invoked with the caller's composer. $default bits pick the default value of a parameter as
 * the compiled call means it; $changed only lets Compose skip work, so the lambda is run with it
 * cleared and always draws.
 */
object ComposableLayouts {

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * Converts a content object, through compiledForm, into a function of (scope, Composer,
     * $changed). The layouts below call it with their own scope, currentComposer and $changed 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <S> slot(content: Any): (S, Composer, Int) -> Any? =
        content.compiledForm()

    /**
     * The value goes through Float, so Int 12 becomes 12.dp and Double 1.5 becomes 1.5.dp. Very
     * large Longs lose precision in the Float.
     */
    private fun Number.dpValue(): Dp = toFloat().dp

    /**
     * Null stands for an absent modifier throughout this object. It becomes the empty Modifier so
     * that chained calls such as size() always have a receiver.
     */
    private fun Modifier?.orEmpty(): Modifier = this ?: Modifier

    // ---------------------------------------------------------------- spacers

    /** A square spacer of [size] dp. */
    @JvmStatic
    @Composable
    fun SpacerSize(size: Number, modifier: Modifier? = null) {
        // The bare name Spacer resolves to this object's Spacer(Modifier?) below, which passes the
        // chain on to Compose. The square size is appended after the caller's modifier chain.
        Spacer(modifier.orEmpty().size(size.dpValue()))
    }

    /**
     * This overload takes a Dp as is, with no Number conversion. An Int literal such as 8 picks
     * the Number overload above instead.
     */
    @JvmStatic
    @Composable
    fun SpacerSize(size: Dp, modifier: Modifier? = null) {
        Spacer(modifier.orEmpty().size(size))
    }

    /**
     * This is SpacerSize taking the caller's composer. With $changed 3, the lambda still receives
     * 1.
     */
    @JvmStatic
    fun SpacerSize(size: Number, modifier: Modifier?, composer: Composer, changed: Int) {
        // The modifier is passed through untouched, null included, and the Number overload is the
        // one called.
        compose(composer, changed) { SpacerSize(size, modifier) }
    }

    /** A spacer [height] dp high. */
    @JvmStatic
    @Composable
    fun SpacerHeight(height: Number, modifier: Modifier? = null) {
        // Only the height is set. The width comes from the caller's modifier or from the parent's
        // minimum width.
        Spacer(modifier.orEmpty().height(height.dpValue()))
    }

    /**
     * Use this overload for heights already held as Dp, such as 8.dp.
     */
    @JvmStatic
    @Composable
    fun SpacerHeight(height: Dp, modifier: Modifier? = null) {
        Spacer(modifier.orEmpty().height(height))
    }

    /**
     * Every vertical-spacer alias below funnels into this explicit-composer form. It has no
     * $default, so passing a null modifier is the only way to ask for the default.
     */
    @JvmStatic
    fun SpacerHeight(height: Number, modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer, changed) { SpacerHeight(height, modifier) }
    }

    /**
     * This composable alias still sends its Number argument through dpValue in SpacerHeight.
     */
    @JvmStatic
    @Composable
    fun HeightSpacer(height: Number, modifier: Modifier? = null) = SpacerHeight(height, modifier)

    /**
     * Each alias from here to spacer forwards the composer and $changed unchanged, so it behaves
     * exactly like SpacerHeight.
     */
    @JvmStatic
    fun HeightSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    @JvmStatic
    fun heightSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    /**
     * Same forwarding, under the capitalised name VerticalSpace.
     */
    @JvmStatic
    fun VerticalSpace(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    @JvmStatic
    fun verticalSpace(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    @JvmStatic
    fun verticalSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    @JvmStatic
    fun vSpacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    /**
     * This Dp alias exists only as a composable; there is no explicit-composer Dp form.
     */
    @JvmStatic
    @Composable
    fun VerticalSpacer(height: Dp, modifier: Modifier? = null) = SpacerHeight(height, modifier)

    /**
     * Despite its generic name, spacer forwards to SpacerHeight, so spacer(16, …) gives a spacer
     * 16 dp high, not a 16 dp square.
     */
    @JvmStatic
    fun spacer(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerHeight(height, modifier, composer, changed)

    /** A spacer [width] dp wide. */
    @JvmStatic
    @Composable
    fun SpacerWidth(width: Number, modifier: Modifier? = null) {
        // Only the width is set. The height comes from the caller's modifier or from the parent's
        // minimum height.
        Spacer(modifier.orEmpty().width(width.dpValue()))
    }

    /**
     * The horizontal-spacer aliases below all forward to this explicit-composer form.
     */
    @JvmStatic
    fun SpacerWidth(width: Number, modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer, changed) { SpacerWidth(width, modifier) }
    }

    /**
     * This composable alias converts its Number to dp in the same way as SpacerWidth.
     */
    @JvmStatic
    @Composable
    fun WidthSpacer(width: Number, modifier: Modifier? = null) = SpacerWidth(width, modifier)

    /**
     * Each alias from here to HorizontalSpace passes its arguments straight to SpacerWidth; only
     * the name differs.
     */
    @JvmStatic
    fun WidthSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerWidth(width, modifier, composer, changed)

    @JvmStatic
    fun widthSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerWidth(width, modifier, composer, changed)

    @JvmStatic
    fun horizontalSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerWidth(width, modifier, composer, changed)

    @JvmStatic
    fun hSpacer(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerWidth(width, modifier, composer, changed)

    @JvmStatic
    fun HorizontalSpace(width: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        SpacerWidth(width, modifier, composer, changed)

    /** A spacer that takes the rest of the row ([RowScope.weight] 1). */
    @JvmStatic
    @Composable
    fun RowSpacer(scope: RowScope, modifier: Modifier? = null) {
        // weight() is a RowScope member, so the modifier is built inside with(scope). With weight
        // 1 and fill, two RowSpacers in one row split the leftover width evenly: 100 dp left over
        // gives each 50 dp.
        Spacer(with(scope) { modifier.orEmpty().weight(1f) })
    }

    /**
     * The RowScope arrives as a plain argument because this form is not called with a lambda
     * receiver.
     */
    @JvmStatic
    fun RowSpacer(scope: RowScope, modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer, changed) { RowSpacer(scope, modifier) }
    }

    /**
     * weightSpacer and WeightSpace both forward to RowSpacer, so they too need the enclosing Row's
     * scope.
     */
    @JvmStatic
    fun weightSpacer(scope: RowScope, modifier: Modifier?, composer: Composer, changed: Int) =
        RowSpacer(scope, modifier, composer, changed)

    @JvmStatic
    fun WeightSpace(scope: RowScope, modifier: Modifier?, composer: Composer, changed: Int) =
        RowSpacer(scope, modifier, composer, changed)

    /** A spacer with the caller's modifier only (the caller gives it its weight or size). */
    @JvmStatic
    @Composable
    fun Spacer(modifier: Modifier? = null) {
        // The name is qualified because the bare name Spacer inside this object resolves to this
        // very function. The spacer bodies above reach Compose's Spacer through here.
        androidx.compose.foundation.layout.Spacer(modifier.orEmpty())
    }

    /**
     * WeightedSpacer below forwards here. Its weight therefore has to be in the modifier already,
     * because nothing adds one.
     */
    @JvmStatic
    fun Spacer(modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer, changed) { Spacer(modifier) }
    }

    @JvmStatic
    fun WeightedSpacer(modifier: Modifier?, composer: Composer, changed: Int) =
        Spacer(modifier, composer, changed)

    // ---------------------------------------------------------------- images

    /** A drawable (or raw image) resource drawn without description, [ContentScale.Fit] unless given. */
    @JvmStatic
    @Composable
    fun ScaledResourceImage(
        lightResId: Int,
        modifier: Modifier? = null,
        contentScale: ContentScale? = null,
    ) {
        // contentDescription is always null, so accessibility services treat the image as
        // decorative.
        Image(
            painter = painterResource(lightResId),
            contentDescription = null,
            modifier = modifier.orEmpty(),
            contentScale = contentScale ?: ContentScale.Fit,
        )
    }

    /**
     * The separate JVM name keeps this apart from the composable overload, whose JVM signature
     * also ends in a Composer and two ints and would otherwise clash.
     */
    @JvmStatic
    @JvmName("ScaledResourceImageCompiled")
    fun ScaledResourceImage(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Bit 2 is the modifier's default flag and bit 4 is contentScale's; resId has no flag. For
        // example, default 6 draws with the empty Modifier and ContentScale.Fit.
        val m = if (default and 2 != 0) null else modifier
        val s = if (default and 4 != 0) null else contentScale
        // Only m and s are captured by the lambda, not the raw $default.
        compose(composer, changed) { ScaledResourceImage(resId, m, s) }
    }

    /**
     * Nulls passed to this composable alias fall through to the same defaults as in
     * ScaledResourceImage.
     */
    @JvmStatic
    @Composable
    fun ResourceImage(resId: Int, modifier: Modifier? = null, contentScale: ContentScale? = null) =
        ScaledResourceImage(resId, modifier, contentScale)

    /**
     * This gets a separate JVM name for the same reason as ScaledResourceImageCompiled. It
     * forwards the $default bits unchanged.
     */
    @JvmStatic
    @JvmName("ResourceImageCompiled")
    fun ResourceImage(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    /** Restart form of [ResourceImage] (modifier last, no defaults). */
    @JvmStatic
    fun ResourceImage(resId: Int, changed: Int, composer: Composer, modifier: Modifier?) =
        ScaledResourceImage(resId, modifier, null, composer, changed, 4)

    /**
     * A composable alias of ScaledResourceImage, named Image.
     */
    @JvmStatic
    @Composable
    fun Image(resId: Int, modifier: Modifier? = null, contentScale: ContentScale? = null) =
        ScaledResourceImage(resId, modifier, contentScale)

    /**
     * image, localImage, resourceImage, imageResource and scaledImage all forward their $default
     * bits unchanged, so bits 2 and 4 keep their meaning.
     */
    @JvmStatic
    fun image(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    @JvmStatic
    fun localImage(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    @JvmStatic
    fun resourceImage(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    @JvmStatic
    fun imageResource(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    @JvmStatic
    fun scaledImage(
        resId: Int, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int,
    ) = ScaledResourceImage(resId, modifier, contentScale, composer, changed, default)

    /** A resource image at its own size; compiled order (resId, $changed, $default, composer, modifier). */
    @JvmStatic
    @Composable
    fun ResourceIcon(resId: Int, modifier: Modifier? = null) =
        ScaledResourceImage(resId, modifier, null)

    /**
     * The parameter order differs from ScaledResourceImage: $changed and $default come before the
     * composer, and the modifier is last. Bit 2 still marks the modifier as default.
     */
    @JvmStatic
    fun ResourceIcon(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        val m = if (default and 2 != 0) null else modifier
        // contentScale is always null here, so the image always uses ContentScale.Fit.
        compose(composer, changed) { ScaledResourceImage(resId, m, null) }
    }

    /**
     * icon, iconImage, image and Image below share this argument order and forward to
     * ResourceIcon.
     */
    @JvmStatic
    fun icon(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        ResourceIcon(resId, changed, default, composer, modifier)

    @JvmStatic
    fun iconImage(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        ResourceIcon(resId, changed, default, composer, modifier)

    @JvmStatic
    fun image(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        ResourceIcon(resId, changed, default, composer, modifier)

    @JvmStatic
    fun Image(resId: Int, changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        ResourceIcon(resId, changed, default, composer, modifier)

    /** A resource image drawn in one colour. */
    @JvmStatic
    @Composable
    fun ColorFilteredResourceImage(resourceId: Int, modifier: Modifier? = null, tint: Color) {
        // ColorFilter.tint paints the tint over the image's drawn shape and keeps its alpha, so a
        // multicolour drawable becomes one flat colour.
        Image(
            painter = painterResource(resourceId),
            contentDescription = null,
            modifier = modifier.orEmpty(),
            colorFilter = ColorFilter.tint(tint),
        )
    }

    /**
     * This overload has no modifier and forwards null, which becomes the empty Modifier.
     */
    @JvmStatic
    @Composable
    fun ColorFilteredResourceImage(resourceId: Int, tint: Color) =
        ColorFilteredResourceImage(resourceId, null, tint)

    /** A resource icon tinted with [tint] (material3 Icon). */
    @JvmStatic
    @Composable
    fun TintedResourceIcon(resId: Int, modifier: Modifier? = null, tint: Color) {
        // The content description is null, so the icon is decorative. The colour goes to Icon's
        // tint parameter.
        Icon(painterResource(resId), null, modifier.orEmpty(), tint)
    }

    /**
     * This explicit-composer form has no $default. A null modifier is passed through and turned
     * into Modifier by the body.
     */
    @JvmStatic
    fun TintedResourceIcon(resId: Int, modifier: Modifier?, tint: Color, composer: Composer, changed: Int) {
        compose(composer, changed) { TintedResourceIcon(resId, modifier, tint) }
    }

    /**
     * The Long is read bit for bit as Color's packed value (what Color.value returns). A plain
     * ARGB number widened to Long therefore gives a different colour.
     */
    @JvmStatic
    fun TintedResourceIcon(resId: Int, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        TintedResourceIcon(resId, modifier, Color(tint.toULong()), composer, changed)

    /**
     * Like TintedResourceIcon, but with $default. Only bit 2 (the modifier) is read; tint has no
     * default.
     */
    @JvmStatic
    fun tintedIcon(
        resId: Int, modifier: Modifier?, tint: Color,
        composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 2 != 0) null else modifier
        compose(composer, changed) { TintedResourceIcon(resId, m, tint) }
    }

    /**
     * This packed-colour overload converts to Color and forwards $default unchanged.
     */
    @JvmStatic
    fun tintedIcon(
        resId: Int, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = tintedIcon(resId, modifier, Color(tint.toULong()), composer, changed, default)

    // ---------------------------------------------------------------- dividers

    /** A horizontal divider line (material3, 1 dp unless the modifier sets a height). */
    @JvmStatic
    @Composable
    fun TintedBox(modifier: Modifier? = null, tintColor: Color) {
        // The tintColor replaces the divider's theme colour. Thickness stays at
        // HorizontalDivider's default.
        HorizontalDivider(modifier = modifier.orEmpty(), color = tintColor)
    }

    /**
     * This overload takes the colour first; it swaps the arguments and forwards.
     */
    @JvmStatic
    @Composable
    fun TintedBox(color: Color, modifier: Modifier? = null) = TintedBox(modifier, color)

    /**
     * Here the modifier is parameter 0, so its default flag is bit 1, unlike the image forms,
     * where it is bit 2. The colour has no default. For example, default 1 with a padded modifier
     * draws an unpadded line.
     */
    @JvmStatic
    @JvmName("TintedBoxCompiled")
    fun TintedBox(modifier: Modifier?, color: Color, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 1 != 0) null else modifier
        compose(composer, changed) { TintedBox(m, color) }
    }

    /**
     * The packed-colour form reads the Long as Color's packed value, as TintedResourceIcon does.
     */
    @JvmStatic
    fun TintedBox(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        TintedBox(modifier, Color(color.toULong()), composer, changed, default)

    /**
     * DividerLine and dividerLine, in both colour forms, forward to TintedBox with $default
     * unchanged.
     */
    @JvmStatic
    fun DividerLine(modifier: Modifier?, color: Color, composer: Composer, changed: Int, default: Int) =
        TintedBox(modifier, color, composer, changed, default)

    /** The compiled form with the colour packed (ActivityInfoContent). */
    @JvmStatic
    fun DividerLine(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        TintedBox(modifier, color, composer, changed, default)

    @JvmStatic
    fun dividerLine(modifier: Modifier?, color: Color, composer: Composer, changed: Int, default: Int) =
        TintedBox(modifier, color, composer, changed, default)

    @JvmStatic
    fun dividerLine(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        TintedBox(modifier, color, composer, changed, default)

    /**
     * There is no $default here; 0 is passed, so a given modifier is always used and null becomes
     * the empty Modifier.
     */
    @JvmStatic
    fun divider(color: Color, modifier: Modifier?, composer: Composer, changed: Int) =
        TintedBox(modifier, color, composer, changed, 0)

    /** The compiled form with the colour packed (PageSectionLambda). */
    @JvmStatic
    fun divider(color: Long, modifier: Modifier?, composer: Composer, changed: Int) =
        TintedBox(modifier, color, composer, changed, 0)

    // ---------------------------------------------------------------- columns

    /** A Column; compiled form (modifier, arrangement, alignment, content, composer, $changed, $default). */
    @JvmStatic
    @Composable
    fun Column(
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // ComposeColumn is the import alias for Compose's Column; the bare name here would mean
        // this object's own Column overloads.
        ComposeColumn(modifier, verticalArrangement, horizontalAlignment, content)
    }

    /**
     * This is the shared body of the explicit-composer column forms. alignment is the fallback
     * horizontal alignment, used when bit 4 is set or horizontalAlignment is null. For example,
     * default 5 gives Modifier, the given arrangement and the fallback alignment.
     */
    private fun column(
        modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        content: Any, composer: Composer, changed: Int, default: Int, alignment: Alignment.Horizontal,
    ) {
        val m = if (default and 1 != 0) null else modifier
        val a = if (default and 2 != 0) null else verticalArrangement
        val h = if (default and 4 != 0) null else horizontalAlignment
        // The content is converted outside the Column's content lambda, which then only invokes
        // it.
        val slot = slot<ColumnScope>(content)
        compose(composer, changed) {
            ComposeColumn(m.orEmpty(), a ?: Arrangement.Top, h ?: alignment) {
                // The slot runs with the Column's ColumnScope as receiver, so weight and align
                // modifiers inside it work. $changed 0 gives it no stability hints.
                slot(this, currentComposer, 0)
            }
        }
    }

    /**
     * Start is the fallback here, matching Compose's own Column default.
     */
    @JvmStatic
    fun Column(
        modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = column(modifier, verticalArrangement, horizontalAlignment, content, composer, changed, default, Alignment.Start)

    /**
     * This draws the same Start-aligned Column as Column above, with identical parameters and
     * $default bits.
     */
    @JvmStatic
    fun Box(
        modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = column(modifier, verticalArrangement, horizontalAlignment, content, composer, changed, default, Alignment.Start)

    /**
     * contentCard likewise forwards to the Start-aligned column body.
     */
    @JvmStatic
    fun contentCard(
        modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = column(modifier, verticalArrangement, horizontalAlignment, content, composer, changed, default, Alignment.Start)

    /** A Column centred horizontally. */
    @JvmStatic
    @Composable
    fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        // Only the horizontal alignment changes; the vertical arrangement stays at Compose's
        // default, Top.
        ComposeColumn(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)
    }

    /**
     * CenterHorizontally is the fallback here, so a set bit 4 or a null alignment centres the
     * children instead of starting them at the left.
     */
    @JvmStatic
    fun HCenterColumns(
        modifier: Modifier?, verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = column(
        modifier, verticalArrangement, horizontalAlignment, content, composer, changed, default,
        Alignment.CenterHorizontally,
    )

    /**
     * ButtonLayout and CardLayout below are composable aliases of HCenterColumns.
     */
    @JvmStatic
    @Composable
    fun ButtonLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
        HCenterColumns(modifier, content)

    @JvmStatic
    @Composable
    fun CardLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
        HCenterColumns(modifier, content)

    @JvmStatic
    @Composable
    fun ContentCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        // This is a plain Column with Compose's defaults, Top and Start; ColumnLayout below draws
        // the same.
        ComposeColumn(modifier, content = content)
    }

    @JvmStatic
    @Composable
    fun ColumnLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        ComposeColumn(modifier, content = content)
    }

    // ---------------------------------------------------------------- rows and boxes

    /** A Row; compiled form (modifier, arrangement, alignment, content, composer, $changed, $default). */
    @JvmStatic
    @Composable
    fun Row(
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        content: @Composable RowScope.() -> Unit,
    ) {
        // ComposeRow is the import alias for Compose's Row; the bare name would resolve to this
        // object's Row overloads.
        ComposeRow(modifier, horizontalArrangement, verticalAlignment, content)
    }

    /** A Row whose children sit together at [alignment] (PlanDetailDialog's title bar). */
    @JvmStatic
    @Composable
    fun Row(
        modifier: Modifier = Modifier,
        alignment: Alignment.Horizontal,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Arrangement.aligned packs the children together with no gaps at the given alignment. For
        // example, End pushes a 40 dp child and a 24 dp child to the right edge together.
        ComposeRow(modifier, Arrangement.aligned(alignment), Alignment.Top, content)
    }

    /**
     * Row whose content is a compiled content object (a Function3 invoked with scope, composer,
     * $changed). The last, unused parameter keeps a trailing lambda from binding here.
     */
    @JvmStatic
    @Composable
    fun Row(
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        content: Any,
        unused: Unit = Unit,
    ) {
        // The content is converted once, and the Row's lambda then invokes it with RowScope,
        // currentComposer and $changed 0.
        val slot = slot<RowScope>(content)
        // Vertical alignment is fixed at Top in this form; only the modifier and the horizontal
        // arrangement can be changed.
        ComposeRow(modifier, horizontalArrangement, Alignment.Top) {
            slot(this, currentComposer, 0)
        }
    }

    /**
     * This forwards with Arrangement.Start. Its unused parameter likewise keeps a trailing lambda
     * from choosing this overload.
     */
    @JvmStatic
    @Composable
    fun Row(modifier: Modifier, composableContent: Any, unused: Unit = Unit) =
        Row(modifier, Arrangement.Start, composableContent, unused)

    @JvmStatic
    @Composable
    fun VCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
        // The children are centred vertically, and the horizontal arrangement stays Start.
        ComposeRow(modifier, verticalAlignment = Alignment.CenterVertically, content = content)
    }

    /**
     * CenterVertically is the fallback when bit 4 is set or verticalAlignment is null.
     */
    @JvmStatic
    fun VCenterRow(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(
        modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default,
        Alignment.CenterVertically,
    )

    /**
     * This is the shared body of the explicit row forms. Bits 1, 2 and 4 mark the modifier,
     * arrangement and alignment as default. alignment is the vertical fallback, Top unless the
     * caller passes another. For example, default 2 keeps the modifier and alignment but uses
     * Arrangement.Start.
     */
    private fun rowLayout(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
        alignment: Alignment.Vertical = Alignment.Top,
    ) {
        val m = if (default and 1 != 0) null else modifier
        val a = if (default and 2 != 0) null else horizontalArrangement
        val v = if (default and 4 != 0) null else verticalAlignment
        val slot = slot<RowScope>(content)
        compose(composer, changed) {
            ComposeRow(m.orEmpty(), a ?: Arrangement.Start, v ?: alignment) {
                // The slot runs with RowScope as receiver, so weight works inside it, and gets
                // $changed 0.
                slot(this, currentComposer, 0)
            }
        }
    }

    /**
     * Row, row, SectionCard, card, ComposableLayout and ColorFilteredResourceImage below all
     * forward to rowLayout with the Top fallback, so each draws a plain Row.
     */
    @JvmStatic
    fun Row(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    @JvmStatic
    fun row(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    @JvmStatic
    fun SectionCard(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    @JvmStatic
    fun card(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    @JvmStatic
    fun ComposableLayout(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    @JvmStatic
    fun ColorFilteredResourceImage(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = rowLayout(modifier, horizontalArrangement, verticalAlignment, content, composer, changed, default)

    /** A Box; compiled form (modifier, alignment, propagateMinConstraints, content, composer, $changed, $default). */
    @JvmStatic
    @Composable
    fun Container(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
        // This is Compose's Box with its defaults: TopStart alignment and no propagation of
        // minimum constraints.
        Box(modifier, content = content)
    }

    /**
     * Bit 1 marks the modifier as default, bit 2 contentAlignment and bit 4
     * propagateMinConstraints. The fallbacks, TopStart and false, match Compose's Box. For
     * example, default 4 with propagateMinConstraints true still gives false.
     */
    @JvmStatic
    fun Container(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 1 != 0) null else modifier
        val a = if (default and 2 != 0) null else contentAlignment
        val p = if (default and 4 != 0) null else propagateMinConstraints
        val slot = slot<BoxScope>(content)
        compose(composer, changed) {
            Box(m.orEmpty(), a ?: Alignment.TopStart, p ?: false) {
                // The slot runs with BoxScope as receiver, so align and matchParentSize modifiers
                // inside it work.
                slot(this, currentComposer, 0)
            }
        }
    }
}
