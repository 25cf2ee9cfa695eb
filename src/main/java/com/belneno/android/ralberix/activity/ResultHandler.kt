/*
 * Failure callback that prints the stack trace of a Throwable and ignores any other value.
 */
package com.belneno.android.ralberix.activity

/**
 * The failure handler of the credential upload (LambdaDispatcher builds kind 5; a
 * shrinker-merged lambda): the upload's error is only printed.
 */
class ResultHandler(@JvmField val kind: Int) : Function1<Any?, Unit> {
    /**
     * A null or non-Throwable argument does nothing.
     */
    override fun invoke(error: Any?) {
        (error as? Throwable)?.printStackTrace()
    }
}
