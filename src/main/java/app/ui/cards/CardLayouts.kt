/*
 * Builds top bars that extend under the system bars. Each public composable either wraps a leading
 * IconButton (and sometimes a title Text) into slot lambdas and forwards them to a lower-level bar
 * function, or is such a bar function itself. The bar functions read the top system-bar inset and
 * make the bar 45dp taller than that inset. They pad the top by the same amount, then pass their
 * slots to BarLayout. Where a background is set it is a solid color, except in showBrushCard when
 * glow is true. The file-level JvmName makes Java callers see these functions on a class named
 * CardLayouts.
 */
@file:JvmName("CardLayouts")

package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.util.pxToDp

@Composable
@JvmName("showGradientSurface")
fun showGradientSurface(
    modifier: Modifier,
    // Resource id of the leading icon.
    title: Int = 2131689482,
    backdrop: Brush = Brush.linearGradient(
        listOf(
            Color(0xFFFF4340),
            Color(0xFFFF1818)
        )
    ),
    onClick: () -> Unit = remember { {} },
    fontSize: Color,
    iconTint: Color = MaterialTheme.colorScheme.onBackground,
    colors: @Composable () -> Unit,
) {
    // fontSize is passed as textColor, which showBackdropSurface paints as the bar's solid
    // background. colors becomes the content slot, which is emitted before the icon.
    showBackdropSurface(
        modifier = modifier,
        textColor = fontSize,
        brushBg = backdrop,
        leading = {
            IconButton(onClick = onClick) {
                // title is a drawable resource id, loaded with painterResource and tinted with
                // iconTint. The icon has no content description.
                Icon(painter = painterResource(id = title), contentDescription = null, tint = iconTint)
            }
        },
        content = colors
    )
}

@Composable
@JvmName("showTitledCard")
fun showTitledCard(
    title: String,
    modifier: Modifier = Modifier,
    // Resource id of the leading icon.
    imageRes: Int = 2131689482,
    description: Boolean = false,
    gradient: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFF4340),
            Color(0xFFFF1818)
        )
    ),
    onClick: () -> Unit = remember { {} },
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    content: @Composable () -> Unit = {},
) {
    // description is passed as glow: true paints gradient as the background, false paints
    // backgroundColor. The same contentColor tints both the icon and the title text.
    showBrushCard(
        modifier = modifier,
        cornerRadius = backgroundColor,
        brushBg = gradient,
        glow = description,
        navigationIcon = {
            IconButton(onClick = onClick) {
                Icon(painter = painterResource(id = imageRes), contentDescription = null, tint = contentColor)
            }
        },
        titleContent = {
            Text(text = title, color = contentColor)
        },
        content = content,
    )
}

@Composable
@JvmName("showGradientPanel")
fun showGradientPanel(
    colorsList: Modifier = Modifier,
    // Resource id of the leading icon.
    primaryColor: Int = 2131689482,
    gradient: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFF4340),
            Color(0xFFFF1818)
        )
    ),
    onClick: () -> Unit = remember { {} },
    background: Color,
    glowColor: Color,
    content: @Composable () -> Unit,
) {
    // The arguments are positional. colorsList is the modifier and background becomes the solid
    // fill. The two lambdas fill navigationIcon and then titleContent, and glowColor tints both.
    showBrushPanel(
        colorsList,
        background,
        gradient,
        {
            IconButton(onClick = onClick) {
                Icon(painter = painterResource(id = primaryColor), contentDescription = null, tint = glowColor)
            }
        },
        {
            Text(text = "", color = glowColor)
        },
        content
    )
}

@Composable
@JvmName("showBrushCard")
fun showBrushCard(
    modifier: Modifier,
    cornerRadius: Color,
    brushBg: Brush,
    glow: Boolean,
    navigationIcon: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Top inset of the system bars in pixels; the bar is extended by this height.
    var measuredContentH by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // This is reassigned on every composition from the current insets, so the initial 0 is never
    // read. The value is in pixels, as returned by getTop for the current density.
    measuredContentH = WindowInsets.systemBars.getTop(density)

    // The converted inset is added to the height and also used as top padding, so 45dp stays for
    // the slots whatever the inset is. For example, if pxToDp gives 24dp, the bar is 69dp tall
    // with 24dp of top padding.
    BarLayout(
        modifier
            .fillMaxWidth()
            .height(pxToDp(measuredContentH) + 45.dp)
            .run {
                // run keeps the modifier chain as its receiver, so exactly one background is
                // applied. Because the background comes before padding, the fill also covers the
                // padded inset area.
                if (glow) {
                    background(
                        brush = brushBg,
                    )
                } else {
                    background(
                        color = cornerRadius,
                    )
                }
            }
            .padding(start = 15.dp, top = pxToDp(measuredContentH), end = 15.dp, bottom = 0.dp),
    ) {
        // Slots are passed to BarLayout in the order content, titleContent, navigationIcon.
        // Reordering these calls changes the child order that BarLayout receives.
        content()
        titleContent()
        navigationIcon()
    }
}

@Composable
@JvmName("showBrushPanel")
fun showBrushPanel(
    colorsList: Modifier,
    primaryColor: Color,
    background: Brush,
    navigationIcon: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Top inset of the system bars in pixels; the bar is extended by this height.
    var measuredContentH by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    measuredContentH = WindowInsets.systemBars.getTop(density)

    // Sizing is the same as in showBrushCard, but the fill is always solid primaryColor and the
    // end padding is 0dp instead of 15dp.
    BarLayout(
        colorsList
            .fillMaxWidth()
            .height(pxToDp(measuredContentH) + 45.dp)
            .background(
                color = primaryColor,
            )
            .padding(start = 15.dp, top = pxToDp(measuredContentH), end = 0.dp, bottom = 0.dp),
    ) {
        content()
        titleContent()
        navigationIcon()
    }
}

@Composable
fun showMeasuredFrame(content: @Composable () -> Unit) {
    // Top inset of the system bars in pixels; the bar is extended by this height.
    var measuredContentH by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    measuredContentH = WindowInsets.systemBars.getTop(density)

    // Starts from a fresh Modifier with no background, so callers can only supply content. It gets
    // the same inset-plus-45dp height and 15dp side padding.
    BarLayout(
        Modifier
            .fillMaxWidth()
            .height(pxToDp(measuredContentH) + 45.dp)
            .padding(start = 15.dp, top = pxToDp(measuredContentH), end = 15.dp, bottom = 0.dp),
    ) {
        content()
    }
}

@Composable
@JvmName("showBackdropSurface")
fun showBackdropSurface(
    modifier: Modifier,
    textColor: Color,
    brushBg: Brush,
    leading: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Top inset of the system bars in pixels; the bar is extended by this height.
    var measuredContentH by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    measuredContentH = WindowInsets.systemBars.getTop(density)

    // textColor is used as the solid background fill, and content is emitted before leading.
    BarLayout(
        modifier
            .fillMaxWidth()
            .height(pxToDp(measuredContentH) + 45.dp)
            .background(
                color = textColor,
            )
            .padding(start = 15.dp, top = pxToDp(measuredContentH), end = 15.dp, bottom = 0.dp),
    ) {
        content()
        leading()
    }
}
