/*
 * Adapts a no-argument completion callback into a failure callback that takes an error code.
 */
package com.belneno.android.ralberix.activity

/**
 * The sign-up form's failure callback (ActivityDetailActionHandler): gets the failure code and
 * ends the page's submit through [onResult] as well.
 */
class SubmitErrorCallback(
    @JvmField val onResult: Function0<Unit>,
    @JvmField val flag: Int,
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // The code is dropped, so every failure ends the same way.
        onResult()
    }
}
