/*
 * A single shared function object that ignores its argument and always returns null.
 */
package com.belneno.android.ralberix.dialog

object NullFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
