/*
 * Provides the app's colour set to themed content through a composition local.
 */
package app.style

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import theme.AppColors

/** The app's colour roles (theme.AppColors) under the name the themed content reads them by. */
typealias AppStyle = AppColors

/** The composition local holding the current [AppStyle]; the app's default set when none is provided. */
object AppStyleLocals {
    /**
     * A static local recomposes the whole provided subtree when its value changes, rather than
     * tracking each reader. Reads with no provider get AppColors.DEFAULT.
     */
    @JvmField
    val LocalAppStyle: ProvidableCompositionLocal<AppStyle> = staticCompositionLocalOf { AppColors.DEFAULT }
}
