/*
 * Turns the callback class into a typed failure handler: each failure builds a new CallbackAdapter
 * for the stored target and kind and passes the error to it.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.CallbackAdapter

/**
 * The merged callback class viewmodel.CallbackAdapter(target, kind) as a request's failure
 * handler ((Throwable) -> Unit, as launchTracked takes it): LifecycleResumeObserver names it
 * PlaceholderViewModel (kind 9: the shop detail list load failed, its state becomes ERROR).
 */
class ErrorCallbackAdapter(private val target: Any?, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CallbackAdapter(target, kind).invoke(error)
    }
}
