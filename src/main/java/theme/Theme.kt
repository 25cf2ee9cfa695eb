/*
 * Defines the app's light colour theme in three forms. AppColors stores each colour role as a
 * packed Color value in a Long and turns the set into a Material light ColorScheme on request.
 * AppTheme pairs such a scheme with a window colour and is supplied through the static composition
 * local LocalAppTheme, so providing a new value there recomposes everything below the provider.
 * AppColors.current, DineDashTheme.colorScheme and AppTheme's default all build a fresh scheme
 * from DEFAULT each time they are read.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles as packed Color longs (how the themed content reads them): primary red,
 * light grey page background. [current] is the same set as a Material colour scheme.
 */
class AppColors(
    val primary: Long = packed(Color(0xFFFF4441)),
    val onPrimary: Long = packed(Color.White),
    val secondary: Long = packed(Color(0xFFFF2423)),
    val onSecondary: Long = packed(Color.White),
    val background: Long = packed(Color(0xFFF7F7F7)),
    val onBackground: Long = packed(Color(0xFF333333)),
    val surface: Long = packed(Color.White),
    val onSurface: Long = packed(Color(0xFF333333)),
    val error: Long = packed(Color(0xFFFF2423)),
) {
    /** These roles put into a light Material colour scheme. */
    fun toColorScheme(): ColorScheme = lightColorScheme(
        primary = color(primary),
        onPrimary = color(onPrimary),
        secondary = color(secondary),
        onSecondary = color(onSecondary),
        background = color(background),
        onBackground = color(onBackground),
        surface = color(surface),
        onSurface = color(onSurface),
        error = color(error),
    )

    companion object {
        // Color.value is a ULong, and toLong keeps the same 64 bits. color reverses the conversion
        // with toULong, so a round trip returns exactly the same Color.
        private fun packed(color: Color): Long = color.value.toLong()

        private fun color(packed: Long): Color = Color(packed.toULong())

        /** The app's colours. */
        @JvmField
        val DEFAULT: AppColors = AppColors()

        /** The app's colours as a Material colour scheme. */
        val current: ColorScheme
            get() = DEFAULT.toColorScheme()

        /** The app's primary colour. */
        val primary: Color
            // Java reads this as AppColors.Companion.defaultPrimary().
            @JvmName("defaultPrimary") get() = color(DEFAULT.primary)
    }
}

/** The theme a dialog reads: its colour scheme and the colour behind its window content. */
class AppTheme(
    val colors: ColorScheme = AppColors.DEFAULT.toColorScheme(),
    val windowColor: Color = Color(0x66000000),
) {
    /**
     * Another name for colors: both return the same scheme object.
     */
    val colorScheme: ColorScheme
        get() = colors
}

/** The app theme in composition; the default theme when none is provided. */
val LocalAppTheme = staticCompositionLocalOf { AppTheme() }

/** The app's colour scheme. */
object DineDashTheme {
    /**
     * Builds a new ColorScheme from AppColors.DEFAULT on every read, for static access from Java.
     */
    @JvmStatic
    val colorScheme: ColorScheme
        get() = AppColors.DEFAULT.toColorScheme()
}
