/*
 * Every kind takes the same path: a Throwable argument has its stack trace printed, and any other
 * value, null included, is ignored.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * A merged request failure handler (one int picks the branch). Kind 14 (the phone change request
 * of UiActionLambda kind 12): prints the failure; the task itself reports its result through its
 * own callback.
 */
class ViewModelCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        (error as? Throwable)?.printStackTrace()
    }
}
