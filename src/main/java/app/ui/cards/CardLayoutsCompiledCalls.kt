/*
 * Maps a packed-argument call onto showTitledCard. Each set $default bit, or a null object
 * argument, selects that parameter's fallback before the call is made. The fallbacks are a fixed
 * two-colour gradient, a fixed image resource id, false, an empty click action, the theme's
 * background and onBackground colours, and empty content.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.cards

import androidx.compose.foundation.runComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The CardLayouts composables (file facade CardLayouts.kt) as their compiled Kotlin callers call
 * them, with an explicit composer, $changed and $default; Kotlin callers import this object under
 * the facade's name (the facade itself is a class only Java sees). Bit i of $default leaves
 * parameter i at its default; colours come as packed longs.
 */
object CardLayoutsCompiledCalls {
    /** showTitledCard(title, modifier, imageRes, description, gradient, onClick, backgroundColor, contentColor, content). */
    @JvmStatic
    fun pageTitleBar(
        title: String, modifier: Modifier?, imageRes: Int, description: Boolean, gradient: Brush?,
        onClick: Function0<*>?, backgroundColor: Long, contentColor: Long, content: Function2<*, *, *>?,
        composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        // The fallback brush is built on every call, even when the caller supplies its own
        // gradient.
        val fallbackBrush = Brush.linearGradient(listOf(Color(0xFFFF4340), Color(0xFFFF1818)))
        // Bit 0 (title) has no flag. For example, default 0xC0 keeps the given modifier and image
        // but takes both colours from MaterialTheme. Packed colour longs are read bit for bit as
        // Color's packed value, and onClick is wrapped so that its result is dropped.
        showTitledCard(
            title,
            if (default and 0x2 != 0 || modifier == null) Modifier else modifier,
            if (default and 0x4 != 0) 2131689482 else imageRes,
            if (default and 0x8 != 0) false else description,
            if (default and 0x10 != 0 || gradient == null) fallbackBrush else gradient,
            if (default and 0x20 != 0 || onClick == null) ({}) else ({ onClick.invoke(); Unit }),
            if (default and 0x40 != 0) MaterialTheme.colorScheme.background else Color(backgroundColor.toULong()),
            if (default and 0x80 != 0) MaterialTheme.colorScheme.onBackground else Color(contentColor.toULong()),
            if (default and 0x100 != 0 || content == null) ({}) else (content as @Composable () -> Unit),
        )
    }
}
