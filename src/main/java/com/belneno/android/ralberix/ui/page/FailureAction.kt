/*
 * An error callback for launches: it logs the throwable's stack trace, then runs the stored error
 * action in a form chosen by the action's arity.
 */
package com.belneno.android.ralberix.ui.page

/**
 * A launch-level failure handler ((Throwable) -> Unit) over a captured error action; the kind picks
 * what it does. Kind 1 (WeChatLoginHandler): prints the failure and runs the error action (a
 * Function0, or a Function1 given the throwable).
 */
@Suppress("UNCHECKED_CAST")
class FailureAction(val action: Any?, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        // Any other action, null included, is ignored after the stack trace is printed; kind is
        // not checked here.
        when (val a = action) {
            is Function0<*> -> a.invoke()
            is Function1<*, *> -> (a as Function1<Any?, Any?>).invoke(e)
        }
    }
}
