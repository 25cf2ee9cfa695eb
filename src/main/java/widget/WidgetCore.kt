/*
 * Holds the single implementations behind the app's many small layout helpers: resource images
 * with an optional tint, spacers, filled lines and boxes, and a 45 dp title bar. Wrapper functions
 * in the widget and widgets packages forward here. Their composer-taking variants reach these
 * composable bodies through run, which invokes a composable lambda directly with the caller's
 * Composer. Nothing is stored between calls; every value comes from the arguments and from
 * LocalContext.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The shared bodies of the app's small layout widgets (images from resources, spacers, lines,
 * title bars); the many names callers use (widget.*, widgets.*, components.*, ...) call these.
 */
object WidgetCore {
    /** Runs a composable body inside a compiled caller, with that caller's composer. */
    @JvmStatic
    fun run(composer: Composer, body: @Composable () -> Unit) {
        // The composable lambda is invoked as a plain function of a Composer and an Int changed
        // mask. The composer passed in must be the one currently composing, because the body emits
        // its nodes into it.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun ResImage(
        resId: Int,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        tint: Color? = null,
    ) {
        // A null or Color.Unspecified tint gives no color filter, so the drawable keeps its own
        // colours. Any other colour becomes ColorFilter.tint with its default blend mode.
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = if (tint != null && tint != Color.Unspecified) ColorFilter.tint(tint) else null,
        )
    }

    @Composable
    fun Space(modifier: Modifier) {
        Spacer(modifier)
    }

    /** A line filled with color over the modifier's area (full width). */
    @Composable
    fun Line(modifier: Modifier, color: Color) {
        // fillMaxWidth follows the caller's modifier, so a width set earlier in the chain still
        // bounds the line. The height must come from the modifier: Modifier.height(1.dp) gives a 1
        // dp rule, and with no height the empty Box measures zero tall.
        Box(modifier.fillMaxWidth().background(color))
    }

    /** A box filled with color over exactly the modifier's area. */
    @Composable
    fun Filled(modifier: Modifier, color: Color) {
        Box(modifier.background(color))
    }

    /**
     * The screen's title bar: a back arrow that closes the activity, the centred title, and the
     * caller's actions at the end.
     */
    @Composable
    fun TitleBar(
        title: String?,
        modifier: Modifier = Modifier,
        showBack: Boolean = true,
        background: Brush? = null,
        backgroundColor: Color = Color.White,
        contentColor: Color = Color.Black,
        onTitleClick: (() -> Unit)? = null,
        actions: (@Composable RowScope.() -> Unit)? = null,
    ) {
        val context = LocalContext.current
        val base = modifier.fillMaxWidth().height(45.dp)
        // A brush, when given, replaces backgroundColor entirely. The padding is added after the
        // background, so the colour also covers the 15 dp side insets.
        val bg = if (background != null) base.background(background) else base.background(backgroundColor)
        // The arrow, title and actions are each aligned within the Box on their own, so the title
        // stays centred on the whole bar whatever width the arrow or actions take.
        Box(bg.padding(horizontal = 15.dp)) {
            if (showBack) {
                // A tap finishes the hosting activity only when LocalContext is itself an
                // Activity. With no indication and its own remembered interaction source, the tap
                // shows no ripple.
                Text(
                    text = "<",
                    color = contentColor,
                    fontSize = 20.sp,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable(remember { MutableInteractionSource() }, null) {
                            (context as? android.app.Activity)?.finish()
                        },
                )
            }
            Text(
                text = title ?: "",
                color = contentColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(
                        if (onTitleClick != null) {
                            Modifier.clickable(remember { MutableInteractionSource() }, null) { onTitleClick() }
                        } else {
                            Modifier
                        }
                    ),
            )
            if (actions != null) {
                Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
                    actions()
                }
            }
        }
    }

    /**
     * Each of these starts a fresh Modifier chain, for callers that need only a single size.
     */
    fun height(h: Dp): Modifier = Modifier.height(h)
    fun width(w: Dp): Modifier = Modifier.width(w)
    fun square(s: Dp): Modifier = Modifier.size(s)
}
