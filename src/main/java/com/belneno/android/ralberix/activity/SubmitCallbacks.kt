package com.belneno.android.ralberix.activity

/**
 * The sign-up form's success callback (ActivityDetailActionHandler; [flag] 1 for the sign-permit
 * branch, 0 otherwise): the submitted phone, reason, code and name, and the page's [onResult],
 * which it calls once the form went through.
 */
class SubmitSuccessCallback(
    @JvmField val activity: HuoDongDetailActivity,
    @JvmField val phone: String?,
    @JvmField val reason: String?,
    @JvmField val code: String?,
    @JvmField val name: String?,
    @JvmField val onResult: Function0<Unit>,
    @JvmField val flag: Int,
) : Function0<Unit> {
    override fun invoke() {
        onResult()
    }
}

/**
 * The sign-up form's failure callback (ActivityDetailActionHandler): gets the failure code and
 * ends the page's submit through [onResult] as well.
 */
class SubmitErrorCallback(
    @JvmField val onResult: Function0<Unit>,
    @JvmField val flag: Int,
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        onResult()
    }
}
