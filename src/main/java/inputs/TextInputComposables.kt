/*
 * A static entry point that takes the field's settings and then the composer and changed flags
 * last.
 */
package inputs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widgets.InputFields

/** The one-line text field as compiled callers call it (the same field as [InputFields.EditableField]). */
object TextInputComposables {
    /**
     * Passes every argument in the same order; textColor is a packed Long colour value.
     */
    @JvmStatic
    fun TextInputField(
        modifier: Modifier?,
        readOnly: Boolean,
        textColor: Long,
        value: String?,
        hint: String?,
        placeholder: Any?,
        onValueChange: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = InputFields.EditableField(modifier, readOnly, textColor, value, hint, placeholder, onValueChange, composer, changed)
}
