/*
 * Function object that ignores its argument and always returns null.
 */
package com.belneno.android.ralberix.activity

object NullReturningFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
