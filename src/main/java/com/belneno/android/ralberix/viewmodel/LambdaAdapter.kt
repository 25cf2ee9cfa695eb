/*
 * Turns a Throwable into one callback invocation. Kind 0 sends the failure's message; any other
 * kind prints the stack trace and sends null.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * Failure handler handed to launchTracked: passes the failure on to [callback] as its kind says
 * (written from its callers in ui.dialog.DialogActionInvoker).
 *  - 0: the message of the failure ("" when it has none), e.g. to a toast callback;
 *  - 3 (and others): prints the failure and sends null, so the receiver sees "no result".
 */
class LambdaAdapter(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (kind) {
            0 -> {
                callback.invoke(p1.message ?: "")
            }
            else -> {
                p1.printStackTrace()
                // The stack trace is printed before the callback runs, so it is logged even if the
                // callback throws.
                callback.invoke(null)
            }
        }
    }
}
