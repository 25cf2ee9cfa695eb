/*
 * Pairs the log-out request block with its failure handler. The block builds a new LogoutCoroutine
 * on each invocation and delegates to it. The handler takes any throwable from the launch, prints
 * it and runs its callback.
 */
package com.belneno.android.ralberix.viewmodel

import kotlin.coroutines.Continuation

/**
 * The settings page's log-out request (app.ui.compose.DispatchAction 15, whose success restarts the
 * main screen with isReset): LogoutCoroutine (loginOut; on success the session is cleared and
 * [onSuccess] runs on the main thread).
 */
class SettingRequestCoroutine(
    private val viewModel: UserViewModel,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: UserViewModel, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, onSuccess)

    override suspend fun invoke() = LogoutCoroutine(viewModel, onSuccess).invoke()
}

/**
 * The failure handler of that request (DispatchAction 15, kind 7): prints the failure and runs
 * [callback] (there ToggleStateReset, which closes the confirm dialog).
 */
class ResultCallback(@JvmField val callback: Function0<*>, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        // Runs after the stack trace is printed, whatever the throwable was, so the callback
        // cannot tell one failure from another.
        callback.invoke()
    }
}
