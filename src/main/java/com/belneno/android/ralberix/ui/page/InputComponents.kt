package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widgets.InputFields

/**
 * The one-line text input and the phone text of the attendant/real-name forms, as their compiled
 * callers (StateContentLambda) call them.
 */
object InputComponents {
    /** A one-line field showing [value]; edits go to [onValueChange] (the same field as InputFields.EditableField). */
    @JvmStatic
    fun textInput(
        value: String?,
        readOnly: Boolean,
        modifier: Modifier?,
        onValueChange: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) = InputFields.EditableField(modifier, readOnly, 0L, value, null, null, { onValueChange(it) }, composer, changed)

    /** The phone number as shown: 11 digits masked to 3 + **** + 4 (as [maskPhoneNumber]), others unchanged. */
    @JvmStatic
    fun formatPhone(phone: String): String = maskPhoneNumber(phone)
}
