/*
 * A suspend callable whose call returns at once, doing nothing.
 */
package com.belneno.android.ralberix.activity

class NoOpCoroutine {
    suspend operator fun invoke() {
    }
}
