/*
 * Turns the setting view model and two callbacks into a suspend block. Each run builds a new
 * VersionUpdateAction from the same three values and awaits it, so the callbacks fire from inside
 * that action.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * The version check block that UpdateCheckAction (mode 1) hands to launchRequest: fetches the
 * version info through [VersionUpdateAction], which runs [onFailure] when no info came back and
 * [onSuccess] once settingState holds it.
 */
class CheckVersionBlock(
    private val viewModel: SettingViewModel,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    /** The compiled Java call passes the callbacks as Function0 and the completion continuation (null) last. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        viewModel: SettingViewModel, onFailure: Function0<*>, onSuccess: Function0<*>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, onFailure as () -> Unit, onSuccess as () -> Unit)

    override suspend fun invoke() {
        // A new action is built on every run, so no action state carries over between repeated
        // checks.
        VersionUpdateAction(viewModel, onFailure, onSuccess).invoke()
    }
}
