/*
 * Emits a multi-measure layout and attaches size-change callbacks. Content and callbacks come in
 * untyped and are cast to their Compose function types before use.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** Renamed merged holder of LayoutKt and OnRemeasuredModifierKt. */
object u_2 {
    /**
     * LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy) in the compiled form
     * (composer, $changed, $default; bit 0 of $default leaves the modifier at Modifier).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun a(
        modifier: Modifier?, content: Any, measurePolicy: MeasurePolicy,
        composer: Composer, changed: Int, default: Int
    ) {
        // Bit 0 of default wins over any passed modifier. A null modifier also falls back to the
        // empty Modifier.
        val realModifier = if (default and 0x1 != 0) Modifier else modifier ?: Modifier
        val realContent = content as @Composable () -> Unit
        // body is invoked directly with the caller's composer and changed bits, so the layout is
        // emitted into the caller's composition at this point.
        val body: @Composable () -> Unit = { MultiMeasureLayout(realModifier, realContent, measurePolicy) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * OnRemeasuredModifierKt.onSizeChanged(Modifier, onSizeChanged). The callback is taken as
     * Any: the callers hold it as a kotlin.jvm.functions.Function1.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(modifier: Modifier, onSizeChanged: Any): Modifier = modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
}
