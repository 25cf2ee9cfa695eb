/*
 * Loads search keyword recommendations into the view model's suggestions list, and can be launched
 * as a suspend lambda because invoke just calls run.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.SearchRecommend

class LoadSearchRecommend(
    private val viewModel: SearchViewModel,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: SearchViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = run()


    suspend fun run() {
        val ret = viewModel.api.getSearchRecommend("10")
        if (ret.isSuccess) {
            val data = ret.data as SearchRecommend?
            if (!data?.searchKeywordList.isNullOrEmpty()) {
                viewModel.suggestions.clear()
                viewModel.suggestions.addAll(data?.searchKeywordList!!)
            }
        }
    }
}
