package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.SearchRecommend

class LoadSearchRecommend(
    private val viewModel: SearchViewModel,
) {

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
