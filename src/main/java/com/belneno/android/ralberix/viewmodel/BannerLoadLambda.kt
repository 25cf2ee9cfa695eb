/*
 * Loads the "MINE" banner list from the API and refills the view model's snapshotHolder with it.
 * Outcomes are printed to stdout: the item count on success, or the error code on failure.
 */
package com.belneno.android.ralberix.viewmodel

internal class BannerLoadLambda(private val viewModel: DataLoadViewModel) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: DataLoadViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
        val result = viewModel.api.getBanner("MINE")
            if (result.isSuccess) {
                // Success with null data skips the clear, so the previous banners stay in
                // snapshotHolder.
                result.data?.let {
                    // Clearing before addAll replaces the list instead of appending, so repeated
                    // loads do not duplicate entries.
                    viewModel.snapshotHolder.clear()
                    viewModel.snapshotHolder.addAll(it)
                }
                println("-----getBanner result is ${result.data?.size}")
            } else {
                println("-----getBanner error is ${result.code}")
            }
    }
}
