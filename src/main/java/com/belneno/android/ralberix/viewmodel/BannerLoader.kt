package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.delay

internal class BannerLoader(
    private val owner: HallListViewModel,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(owner: HallListViewModel, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, onSuccess)

    override suspend fun invoke() = load()

    companion object {
        private const val LOAD_DELAY_MS = 2000L
        private const val PAGE_ENTERED = 1

        /** DelegatingCallback 28: the posted success callback. */
        @JvmStatic
        fun run(onSuccess: () -> Unit): Any? = onSuccess()
    }

    suspend fun load() {
        val result = owner.api.getBanner("HOME")
        if (!result.isSuccess) {
            println("-----getBanner error is ${result.code}")
            return
        }

        // On failure the earlier halls are kept; on success a null list empties them.
        owner.loadedHalls.clear()
        owner.loadedHalls.addAll(result.data ?: emptyList())

        println("-----getBanner result is ${result.data?.size}")

        // Posted before the delay, so callers see the new halls without waiting two seconds.
        owner.postAction(onSuccess)

        // Still on the initial page: move on to the first page after a short delay
        if (owner.pageIndex.value == 0) {
            delay(LOAD_DELAY_MS)
            owner.pageIndex.value = PAGE_ENTERED
        }
    }
}
