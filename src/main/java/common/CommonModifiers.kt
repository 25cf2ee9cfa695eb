package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import modifiers.ClickModifiers

/** Compiled form (modifier, onClick, composer, changed). */
fun noRippleClickable(modifier: Modifier?, onClick: () -> Any?, composer: Composer?, changed: Int): Modifier =
    ClickModifiers.clickable(modifier, onClick, composer, changed)
