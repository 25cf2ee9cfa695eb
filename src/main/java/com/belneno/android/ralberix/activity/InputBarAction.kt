/*
 * Sends the chat input when the send button is tapped. It posts the text through the activity's
 * view model, empties the field and bumps the scroll trigger.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Send click of the customer-service input bar (ScreenComposable role 0), as KeFuActivity's
 * ChatScreen sends: a non-blank text goes to the chat model, the field is cleared and the scroll
 * trigger is bumped so the list scrolls to the new message. [kind] is the merged lambda's branch;
 * sending is its only one.
 */
class InputBarAction(
    private val activity: KeFuActivity,
    private val text: MutableState<String?>,
    private val scrollTrigger: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val input = text.value
        // Null, empty or whitespace-only input sends nothing and leaves both the field and the
        // trigger as they are.
        if (!input.isNullOrBlank()) {
            activity.viewModel.sendMessage(input)
            // The field is cleared to an empty string rather than to null.
            text.value = ""
            // Only the change matters here: 3 becomes 4, and whatever watches the trigger reacts
            // to the new value.
            scrollTrigger.intValue = scrollTrigger.intValue + 1
        }
    }
}
