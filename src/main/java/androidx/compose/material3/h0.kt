/*
 * Forwards a MaterialTheme call with explicit arguments and a three-bit default mask, then runs
 * the untyped content lambda with the current composer so that the content renders under that
 * theme.
 */
package androidx.compose.material3

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/** Renamed MaterialThemeKt: [a] is MaterialTheme(colorScheme, shapes, typography, content); $default bits 0..2. */
object h0 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Any,
          composer: Composer, changed: Int, default: Int) {
        val body = content as Function2<Any?, Any?, Any?>
        runComposable(composer) {
            // A masked or null argument reuses the enclosing theme's value; for example, default =
            // 7 re-provides the outer colors, shapes and typography unchanged.
            MaterialTheme(
                if (default and 1 != 0 || colorScheme == null) MaterialTheme.colorScheme else colorScheme,
                if (default and 2 != 0 || shapes == null) MaterialTheme.shapes else shapes,
                if (default and 4 != 0 || typography == null) MaterialTheme.typography else typography
            ) { body.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
