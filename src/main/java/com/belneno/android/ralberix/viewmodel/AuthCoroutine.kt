/*
 * Wraps the real-name check as a parameterless suspend function, so a coroutine launcher can run
 * it like any other block. Each invoke builds a fresh AuthLambda from the view model, card number
 * and name, then awaits its auth call.
 */
package com.belneno.android.ralberix.viewmodel

import kotlin.coroutines.Continuation

/**
 * The real-name check as app.ui.compose.DispatchAction starts it (AuthActivity's button):
 * AuthLambda.auth (idCardAuth with the ID-card number and the name; [onSuccess] gets the answer
 * text on the main thread).
 */
class AuthCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val cardNum: String,
    private val name: String,
    private val onSuccess: (Any?) -> Any?,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(
        viewModel: PhoneLoginViewModel, cardNum: String, name: String, onSuccess: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, cardNum, name, onSuccess)

    /**
     * onSuccess is wrapped in a new lambda, so AuthLambda receives a plain one-argument function.
     */
    override suspend fun invoke() = AuthLambda(viewModel, cardNum, name) { onSuccess(it) }.auth()
}
