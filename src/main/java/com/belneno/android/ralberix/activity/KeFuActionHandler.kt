/*
 * Runs as a plain () -> Unit callback that acts on the activity's viewModel according to mode.
 * Mode 0 sends the typed text, and any other mode loads the consult history. Each path that acts
 * ends by clearing the input and resetting countState to 0.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.Message

internal class KeFuActionHandler(
    private val activity: KeFuActivity,
    private val inputState: MutableState<String>,
    private val countState: MutableIntState,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Blank or whitespace-only input does nothing, and the text stays in the field.
                if (inputState.value.isNotBlank()) {
                    val msg = Message(
                        "用户",
                        inputState.value,
                        activity.viewModel.currentTime(),
                        false
                    )
                    activity.viewModel.addMessage(msg)
                    // Both calls read inputState.value, so the clearing must stay after them.
                    activity.viewModel.consult(inputState.value)
                    countState.intValue = 0
                    inputState.value = ""
                }
            }
            else -> {
                // The reset runs inside the callback passed to loadConsultHistory, not straight
                // away.
                activity.viewModel.loadConsultHistory {
                    countState.intValue = 0
                    inputState.value = ""
                }
            }
        }
    }
}
