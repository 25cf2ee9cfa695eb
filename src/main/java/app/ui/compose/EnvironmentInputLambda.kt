/*
 * Supplies a row's content as a function of three arguments: the row's scope, a composer and a
 * changed mask. invoke wraps a composable body and runs it with the given composer. The body draws
 * a single-line field that reads and writes the shared state and registers with the focus
 * requester, so other code holding that requester can move focus into it. The keyboard controller
 * may be null, in which case Done does nothing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Row content of the environment screen's input box: a one-line text field bound to [state]
 * (the typed host command), focused through [focusRequester]; Done hides the keyboard.
 */
class EnvironmentInputLambda(
    @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val focusRequester: FocusRequester,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The scope is captured in a closure, so the composable body needs no parameters of its
        // own.
        val body: @Composable () -> Unit = { Input(scope) }
        // Only the lowest bit of changed passes on, because the other bits describe this
        // function's own arguments, which the body does not take.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @Composable
    private fun Input(scope: RowScope) {
        with(scope) {
            // A non-String value in state shows as an empty field, and the first edit replaces it
            // with the typed text; weight(1f) gives the field the width the row's other children
            // leave.
            BasicTextField(
                value = state.value as? String ?: "",
                onValueChange = { state.value = it },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp)
                    .focusRequester(focusRequester),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )
        }
    }
}
