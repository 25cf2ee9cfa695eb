/*
 * Emits Popup for callers that pass its arguments loosely, with the offset packed into a Long, a
 * composer and flag words; each set default bit swaps one argument for Popup's usual default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

/** Renamed AndroidPopup_androidKt. */
object y_2 {
    /**
     * Popup(alignment, offset, onDismissRequest, properties, content) in the compiled form: the
     * offset is a packed IntOffset, then composer, $changed, $default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        alignment: Alignment?, offset: Long, onDismissRequest: Any?, properties: PopupProperties?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) {
        val realContent = content as @Composable () -> Unit
        // The bits are 0x1 for alignment (TopStart, also when null), 0x2 for offset (0,0), 0x4 for
        // the dismiss callback (none) and 0x8 for properties (a new PopupProperties, also when
        // null), so default 0x6 keeps only alignment and properties.
        val body: @Composable () -> Unit = {
            Popup(
                if (default and 0x1 != 0 || alignment == null) Alignment.TopStart else alignment,
                if (default and 0x2 != 0) IntOffset(0, 0) else IntOffset(offset),
                if (default and 0x4 != 0) null else onDismissRequest as Function0<Unit>?,
                if (default and 0x8 != 0 || properties == null) PopupProperties() else properties,
                realContent
            )
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
