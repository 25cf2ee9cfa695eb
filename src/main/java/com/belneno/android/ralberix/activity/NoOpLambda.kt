/*
 * Function that ignores its argument and returns null for every input.
 */
package com.belneno.android.ralberix.activity

/**
 * 泛型签名：`Any? -> Nothing?`
 */
internal object NoOpLambda : Function1<Any?, Nothing?> {
    override fun invoke(ignored: Any?): Nothing? {
        return null
    }
}
