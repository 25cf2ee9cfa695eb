/*
 * Wraps content in MaterialTheme with the single app colour scheme and paints a full-size
 * background in that scheme's background colour. ThemeConfig.DEFAULT builds the scheme once from
 * AppColors.DEFAULT, and appTheme reuses it on every call. The typography of the enclosing theme
 * passes through unchanged.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import theme.AppColors

/** A theme's Material colour scheme. */
class ThemeConfig(@JvmField val colorScheme: ColorScheme) {
    companion object {
        /** The app's theme (it has one colour set, used for light and dark alike). */
        @JvmField
        val DEFAULT: ThemeConfig = ThemeConfig(AppColors.DEFAULT.toColorScheme())
    }
}

object Themes {
    /**
     * Compiled form of the app theme: MaterialTheme with the app's colour scheme (typography kept
     * from the surrounding theme) around [content], drawn on a full-size box in the scheme's
     * background colour. This is the same as ralberix.compose.ScreenContent kind 2 with the
     * background box of ContentLambda kind 2. [content] is a compiled composable (composer, $changed).
     */
    @JvmStatic
    fun appTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
        val config = ThemeConfig.DEFAULT
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Any?
        val theme: @Composable () -> Unit = {
            MaterialTheme(colorScheme = config.colorScheme, typography = MaterialTheme.typography) {
                // MaterialTheme.colorScheme is read inside the new theme, so it gives the app
                // scheme's background rather than the enclosing theme's.
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                    // The content is called with the composer current inside the Box and a zero
                    // change mask.
                    body(currentComposer, 0)
                }
            }
        }
        // The theme lambda is invoked directly with the caller's composer, and only the lowest bit
        // of changed is passed on.
        @Suppress("UNCHECKED_CAST")
        (theme as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
