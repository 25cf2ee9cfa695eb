/*
 * Lets callers write DispatchLambda as FailureAction and ResultLauncherCallback as
 * ViewModelAction; the object built and its kind argument stay the same.
 */
package app.actions

/**
 * DispatchAction's merged callbacks under the names it imports them by: FailureAction(onFailure, 19)
 * is DispatchLambda kind 19 (hands the failure's message to the AuthToastCallback) and
 * ViewModelAction(viewModel, 19) is ResultLauncherCallback kind 19 (reloads the rank rewards).
 */
typealias FailureAction = app.callbacks.DispatchLambda

typealias ViewModelAction = app.callbacks.ResultLauncherCallback
