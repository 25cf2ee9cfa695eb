/*
 * Emits AndroidView for callers that pass its arguments untyped, together with a composer and two
 * flag words: the factory and update are cast, defaults come from the bit mask, and the body runs
 * in the caller's composition.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Renamed AndroidView_androidKt. */
object L_2 {
    /**
     * AndroidView(factory, modifier, update) in the compiled form (composer, $changed, $default:
     * bit 1 leaves modifier at Modifier, bit 2 leaves update at its no-op default).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        factory: Any, modifier: Modifier?, update: Any?,
        composer: Composer, changed: Int, default: Int
    ) {
        val realFactory = factory as (Context) -> View
        // Bit 0x2 forces plain Modifier even when one was passed, and a null modifier also falls
        // back to Modifier.
        val realModifier = if (default and 0x2 != 0) Modifier else modifier ?: Modifier
        // Bit 0x4 or a null update picks the overload that keeps AndroidView's own default update.
        val realUpdate = if (default and 0x4 != 0 || update == null) null else update as (View) -> Unit
        val body: @Composable () -> Unit = {
            if (realUpdate == null) AndroidView(realFactory, realModifier)
            else AndroidView(realFactory, realModifier, realUpdate)
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
