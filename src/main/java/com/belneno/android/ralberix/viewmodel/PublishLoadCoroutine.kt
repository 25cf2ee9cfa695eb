/*
 * Sends the two first-load requests one after the other on the launching coroutine and applies
 * each result on the main dispatcher before going on, so the store page is in place before the
 * templates are even requested.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.api.ServiceAPI
import kotlinx.coroutines.flow.update
import network.ApiResult

/**
 * The publish page's first load (LoadViewModelCoroutine, DiscountPlanViewModel.refresh): the stores'
 * first page and the plan templates, each handed to its result handler on the main thread.
 */
class PublishLoadCoroutine(
    private val viewModel: DiscountPlanViewModel,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: DiscountPlanViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() {
        val api = viewModel.api as ServiceAPI
        val stores: ApiResult<*> = api.allStoreList("1", viewModel.uiState.value.pageSize.toString())
        viewModel.runOnMainDispatcher { StoreListLoadSuspend.handleStoreListResult(stores, viewModel, 1) }
        val templates: ApiResult<*> = api.getTemplate()
        viewModel.runOnMainDispatcher {
            TemplateLoadSuspend.handleTemplateResult(templates, viewModel)
            // Set in the same main-thread block right after the templates are handled, from the
            // selected shops as they stand then; a null selection becomes an empty list.
            viewModel.uiState.update { it.copy(huoDongList = viewModel.getSelectedShopList() ?: emptyList()) }
        }
    }
}
