/*
 * Implements a three-argument function type, so it can be handed in wherever code expects a text
 * field decoration taking the inner field, a composer and a changed word. invoke lays out the
 * field area and the trailing slot in one row.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import widget.WidgetCore

/**
 * A text field's decoration box (a shrinker-merged lambda, kind 26): the hint while [text] is
 * empty, under the inner field, and the trailing content after them.
 */
class TextFieldDecoration(
    @JvmField val text: String,
    @JvmField val kind: Int,
    @JvmField val hint: String,
    @JvmField val trailing: Any?,
) : (Any?, Composer, Int) -> Unit {
    /**
     * The inner field and trailing content arrive untyped. Each is drawn only if it casts to a
     * (Composer, Int) function; anything else, null included, is skipped silently.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        // changed is not used, and nested calls pass changed 0.
        WidgetCore.run(composer) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field area all the width the trailing content leaves.
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // Drawing the hint first puts the inner field above it in the Box. Because
                    // text is a fixed field, the hint reflects the value at construction.
                    if (text.isEmpty()) {
                        Text(hint, color = Color(0xFF999999), fontSize = 15.sp)
                    }
                    (innerTextField as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
                }
                (trailing as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
            }
        }
    }
}
