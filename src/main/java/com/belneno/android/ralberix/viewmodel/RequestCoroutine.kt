/*
 * Holds an activity id and its two callbacks and, when invoked, suspends in the view model's
 * takeOffline with exactly those values. The callbacks go through unchanged, so which one fires,
 * and on which thread, is decided by takeOffline.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * The request block BaseListViewModel2.launchRequest starts: takes the activity [activityId]
 * offline ([takeOffline]); [onSuccess] runs on success, [onFail] gets the failure text (the
 * launch's error handler, ResultCallbackLambda 16, sends the same fallback text).
 */
class RequestCoroutine(
    private val viewModel: BaseListViewModel2,
    private val activityId: String,
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(
        viewModel: BaseListViewModel2,
        activityId: String,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, activityId, onSuccess, onFail)

    override suspend fun invoke() = viewModel.takeOffline(activityId, onSuccess, onFail)
}
