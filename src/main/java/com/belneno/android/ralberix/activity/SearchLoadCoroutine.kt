package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.LoadSearchRecommend
import com.belneno.android.ralberix.viewmodel.SearchViewModel
import com.belneno.android.ralberix.viewmodel.launchRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 启动搜索视图模型的加载任务
 */
class SearchLoadCoroutine(
    private val searchViewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Starts the recommendation load by passing a LoadSearchRecommend bound to the view model to
     * launchRequest.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        searchViewModel.launchRequest(LoadSearchRecommend(searchViewModel, null))
    }
}
