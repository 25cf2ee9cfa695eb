/*
 * Calls the wrapped callback and discards its result, so a callback of any return type fits where
 * a Unit-returning one is expected.
 */
package com.belneno.android.ralberix.activity

/**
 * Merged click wrapper around a no-argument callback; [kind] names the call site (10: the icon of
 * PageSectionLambda, 20: OptionRowContent's cancel cell, 23: the WeChat login success, 25/26: the
 * rebate dialogs' dismiss and skip, 28: a dialog's cancel button in ComposeLambda). Every kind runs [callback].
 */
class ClickAction(@JvmField val callback: Function0<*>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
