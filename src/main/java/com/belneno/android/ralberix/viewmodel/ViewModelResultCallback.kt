/*
 * Holds a result and a success callback until invoked, then dispatches on kind. Only kind 5 has a
 * handler, so every other kind does nothing.
 */
package com.belneno.android.ralberix.viewmodel

import network.ApiResult

/**
 * Merged callback that hands a request's result to its handler on the main thread; [kind] picks
 * the handler (5: DeleteStoreLambda.onResult).
 */
class ViewModelResultCallback(
    private val result: ApiResult<*>,
    private val onSuccess: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> DeleteStoreLambda.onResult(result, onSuccess)
        }
    }
}
