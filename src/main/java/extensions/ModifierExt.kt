/*
 * Static entry points that take a modifier, a click callback, the composer and the changed flags.
 * Both forward to ClickModifiers.clickable.
 */
package extensions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import modifiers.ClickModifiers

/** Click modifiers as compiled callers call them (modifier, onClick, composer, changed). */
object ModifierExt {
    @JvmStatic
    fun clickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        ClickModifiers.clickable(modifier, onClick, composer, changed)

    /**
     * Makes the same ClickModifiers.clickable call as clickable, with identical arguments.
     */
    @JvmStatic
    fun noRippleClickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        ClickModifiers.clickable(modifier, onClick, composer, changed)
}
