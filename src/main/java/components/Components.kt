/*
 * Defines small composable layout wrappers over Box, Row, Column and Spacer, plus objects whose
 * methods match the calling form with a composer and flag words. Those methods forward to
 * WidgetCore and CompiledForms. The changed flags they accept are mostly not passed on, and only
 * some pass default.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import util.clickableNoRipple
import widget.CompiledForms
import widget.WidgetCore

/**
 * A plain Box, so children stack at its default top-start alignment.
 */
@Composable
fun Container(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
    Box(modifier, content = content)

/**
 * A Row that centres children vertically and leaves them at the start horizontally.
 */
@Composable
fun SubCard(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically, content = content)

/**
 * A Column that centres children horizontally and leaves vertical placement at the top.
 */
@Composable
fun HCenterColumns(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, content = content)

/** A full-width row with its children centred horizontally and vertically. */
@Composable
fun HCenterRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )

/**
 * Sets only the width, so the spacer has zero height unless the modifier gives one.
 */
@Composable
fun HorizontalSpacerSize(size: Dp, modifier: Modifier = Modifier) = Spacer(modifier.width(size))

/** A square spacer of the given size, so it spaces rows and columns alike. */
@Composable
fun SpacerSize(size: Dp, modifier: Modifier = Modifier) = Spacer(modifier.size(size))

/**
 * Takes a plain Float read as dp; for example, 12f becomes a 12.dp tall spacer.
 */
@Composable
fun VerticalSpacer(height: Float, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

/**
 * The drawing is left to WidgetCore.ResImage; the only default added here is ContentScale.Fit.
 */
@Composable
fun ResImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    WidgetCore.ResImage(resId, modifier, contentScale)

/** The screen title bar; title null shows none, actions sit at the end. */
@Composable
fun TitleBar(
    title: String? = null,
    style: Int = 0,
    modifier: Modifier? = null,
    background: Brush? = null,
    contentColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    content: (@Composable RowScope.() -> Unit)? = null,
) = WidgetCore.TitleBar(
    title, modifier ?: Modifier, background = background, backgroundColor = backgroundColor,
    contentColor = contentColor, actions = content,
)

/**
 * This ComposeTextKit is separate from composekit.ComposeTextKit; they share only the name.
 */
object ComposeTextKit {
    // Passes only a title and a background colour, leaving every other WidgetCore.TitleBar setting
    // at its default.
    @Composable
    fun titledCard(title: String, color: Color = Color.White) =
        WidgetCore.TitleBar(title, backgroundColor = color)

    /** The title bar as compiled callers call it (see [CompiledForms.titleBar]). */
    @JvmStatic
    fun showTitledCard(
        title: String?, modifier: Modifier?, style: Int, showBack: Boolean, background: Brush?,
        onTitleClick: Function0<*>?, backgroundColor: Any?, contentColor: Any?, actions: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = CompiledForms.titleBar(
        title, modifier, style, showBack, background, onTitleClick, backgroundColor, contentColor, actions,
        composer, changed, default,
    )
}

/**
 * These entries take a composer and flag words and forward to CompiledForms.
 */
object Layouts {
    /**
     * The height may be any Number. The modifier, changed and changed words are not passed on;
     * only height and composer are.
     */
    @JvmStatic
    fun SpacerHeight(height: Number, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.heightSpacer(height, modifier, composer)

    /**
     * The default word is forwarded but changed is dropped.
     */
    @JvmStatic
    fun Container(
        modifier: Modifier?,
        alignment: Alignment?,
        propagateMinConstraints: Boolean?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledForms.box(modifier, alignment, propagateMinConstraints, content, composer, default)
}

/** A tappable text, as compiled callers call it. */
object TextAction {
    /**
     * A null modifier becomes a plain Modifier, null text shows as empty, and changed is unused.
     */
    @JvmStatic
    fun render(modifier: Modifier?, text: String?, onClick: Function0<*>, composer: Composer, changed: Int) =
        WidgetCore.run(composer) {
            // The click goes through util.clickableNoRipple, and whatever onClick returns is
            // discarded.
            Text(text ?: "", (modifier ?: Modifier).clickableNoRipple { onClick.invoke() })
        }
}
