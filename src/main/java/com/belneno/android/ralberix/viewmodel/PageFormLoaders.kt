/*
 * Gives two answer handlers that share one rule: a successful result is ignored, and a failed one
 * shows its message as a short toast. Both objects forward to showFailure, and neither writes any
 * view-model state.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import kotlin.collections.A_2
import network.ApiResult

// The answer handlers of activity.DeferredAction kinds 24 and 29. Nothing constructs those kinds,
// and no request in the tree hands its answer to them, so which view model's answer they stored is
// not established: they take the common base (DeferredAction imports ApiViewModel as PageViewModel
// and FormViewModel) and do what every other answer handler of DeferredAction does with a failed
// answer, show its message; a successful answer has no state known to go into.

private fun showFailure(result: ApiResult<*>) {
    if (result.isSuccess) return
    // The toast still showing is replaced (the app's current toast is A_2.d).
    A_2.d?.cancel()
    // A failure without a message still shows a toast, with empty text.
    val toast = Toast.makeText(AppContextHolder.getContext(), result.message ?: "", Toast.LENGTH_SHORT)
    A_2.d = toast
    toast?.show()
}

/** DeferredAction kind 24. */
object PageLoader {
    @JvmStatic
    fun load(result: ApiResult<*>, @Suppress("UNUSED_PARAMETER") viewModel: ApiViewModel) = showFailure(result)
}

/** DeferredAction kind 29 (its else branch). */
object FormLoader {
    @JvmStatic
    fun load(result: ApiResult<*>, @Suppress("UNUSED_PARAMETER") viewModel: ApiViewModel) = showFailure(result)
}
