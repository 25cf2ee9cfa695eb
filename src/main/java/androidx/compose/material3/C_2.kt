/*
 * Exposes material3's internal LocalColorScheme as a static field, so reading a.current in a
 * composition yields the theme's ColorScheme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal

/** Renamed ColorSchemeKt: [a] is LocalColorScheme. */
object C_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
