/*
 * Builds tap-handling modifiers for callers that pass a composer and changed flags; a null
 * modifier starts from the empty Modifier, and whatever onClick returns is discarded.
 */
package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Click modifiers as compiled callers call them (modifier, onClick, composer, changed): a tap runs
 * onClick; no press feedback unless the name says ripple.
 */
object ClickModifiers {
    /**
     * With interactionSource and indication both null, no ripple or press highlight is drawn, but
     * the tap still runs onClick.
     */
    @JvmStatic
    fun clickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        (modifier ?: Modifier).clickable(interactionSource = null, indication = null) { onClick() }

    /**
     * Same behaviour as clickable, with no press indication.
     */
    @JvmStatic
    fun plainClickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        clickable(modifier, onClick, composer, changed)

    /**
     * Same behaviour as clickable, with no press indication.
     */
    @JvmStatic
    fun noIndicationClickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        clickable(modifier, onClick, composer, changed)

    /**
     * Keeps clickable's default indication, so a press shows the theme's ripple.
     */
    @JvmStatic
    fun clickableRipple(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
        (modifier ?: Modifier).clickable { onClick() }
}
