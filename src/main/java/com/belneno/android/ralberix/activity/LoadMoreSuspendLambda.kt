/*
 * Adapts a plain load-more callback into a suspend function that simply calls it.
 */
package com.belneno.android.ralberix.activity

class LoadMoreSuspendLambda(
    private val onLoadMore: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        onLoadMore()
    }
}
