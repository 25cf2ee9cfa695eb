/*
 * Writes the negation of expandedField into whichever MutableState the Ref holds when the suspend
 * invoke runs, not the one held at construction.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

internal class ExpandedToggleAction(
    private val expanded: Ref.ObjectRef<MutableState<Boolean>>,
    private val expandedField: State<Boolean>,
) {
    suspend operator fun invoke() {
        expanded.element.value = !expandedField.value
    }
}
