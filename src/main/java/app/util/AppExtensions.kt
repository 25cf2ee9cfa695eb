/*
 * Top-level and extension helpers. All URL completion delegates to resolveUrl, and every click
 * modifier routes through noRippleClickable. The composable helpers build Coil painters and
 * convert pixels using the current density. Modifier.composed gives each modified element its own
 * remembered state at its call site.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil3.compose.rememberAsyncImagePainter
import java.net.URLEncoder
import util.resolveUrl

// Small helpers the screens import from app.util: URL completion, click modifiers, units.

/** A full URL for a path on the image host (absolute URLs stay as they are). */
fun String.toImageUrl(): String = resolveUrl(this)

/** A full URL for an agreement or other web page path. */
fun String.toWebUrl(): String = resolveUrl(this)

/**
 * The receiver may be null, and null is passed on to resolveUrl unchanged.
 */
fun String?.toCompleteUrl(): String = resolveUrl(this)

fun fullImageUrl(path: String?): String = resolveUrl(path)

/** The text URL-encoded as UTF-8. */
fun String.encode(): String = URLEncoder.encode(this, "UTF-8")

/** The application context. */
fun getAppContext(): Context = AppContextHolder.getContext()

/** Clickable without a ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered inside composed, so each element keeps one source
    // across recompositions. indication = null removes the ripple and any other press feedback.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/** The same for a click action given as a function object of another return type. */
@JvmName("noRippleClickableAction")
fun Modifier.noRippleClickable(onClick: Any): Modifier = noRippleClickable { (onClick as Function0<*>).invoke() }

/** Clickable without a ripple (the name some screens call it by). */
fun Modifier.ClickableHelper(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

@JvmName("ClickableHelperAction")
fun Modifier.ClickableHelper(onClick: Any): Modifier = noRippleClickable(onClick)

fun Modifier.clickAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.clickableAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** Clickable without a ripple while [enabled]; otherwise the modifier is left as it is. */
fun Modifier.clickableOrNot(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    if (enabled) noRippleClickable(onClick) else this

/** Clickable without a ripple that ignores a second tap within [intervalMs] of the last one. */
fun Modifier.safeClickable(intervalMs: Long = 500L, onClick: () -> Unit): Modifier = composed {
    // A one-element array holds the time of the last accepted tap. It is remembered, so it
    // survives recomposition, and changing it does not trigger recomposition the way a State
    // would.
    val last = remember { longArrayOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    ) {
        val now = System.currentTimeMillis()
        // With intervalMs 500, a tap at 1000 ms is accepted, a tap at 1300 ms is dropped, and a
        // tap at 1500 ms is accepted. The first tap always passes because last starts at 0.
        if (now - last[0] >= intervalMs) {
            last[0] = now
            onClick()
        }
    }
}

/** A painter that loads [model] (a URI, URL or file) with Coil. */
@Composable
fun rememberImagePainter(model: Any?): Painter = rememberAsyncImagePainter(model)

/** Pixels of the current density as dp. */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }
