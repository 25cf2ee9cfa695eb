/*
 * Requests one page of shop search results using the view model's current filters and location,
 * then updates UI state on the main thread. An empty first page switches the search UI to NoResult
 * and, when the location string is non-empty, launches a recommendation load. Any other successful
 * page is merged into _listState and published as Success. A failed request only marks _listState
 * as ERROR. searchJob is cleared at the end of invoke.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import appcontext.AppContextProvider
import cn.jpush.android.api.JPushInterface
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.SearchUiState
import kotlinx.coroutines.flow.update
import state.LoadState
import push.RegistrationHelper
import util.LogHelper

internal class SearchShopsContinuation(
    private val viewModel: SearchViewModel,
    private val nextPage: Int,
    private val currentLocation: CurrentLocation?,
    private val locationJson: String?,
    private val isRefresh: Boolean
) {

    suspend fun invoke() {
        var registrationId = RegistrationHelper.get(AppContextProvider.get())
        // Fall back to the JPush registration id when none is stored
        if (registrationId.isEmpty()) {
            registrationId = JPushInterface.getRegistrationID(APP.context)
        }
        
        // Page size is fixed at 10. With a null currentLocation, the three location arguments
        // become the string "null", because toString is called on a null receiver.
        val result = viewModel.api.getShopHallList(nextPage, 10, FilterViewModel.sortKeyOf(viewModel.filterHolder.selectedSort()), 
            currentLocation?.latitude.toString(),
            currentLocation?.longitude.toString(),
            currentLocation?.cityCode.toString(),
            viewModel.getSelectedSortValues().joinToString(","),
            viewModel.getSelectedStoreClassifyIds().joinToString(","),
            viewModel.isFilterOpen,
            viewModel.hasDiscount,
            if (viewModel.onlyDine) "ONLY_DINE" else " ",
            viewModel.isPickup,
            viewModel.getFilter().type.toString(),
            registrationId
        )

        println("----result is $result")
        viewModel.runOnMain {
            if (result.isSuccess) {
                val size = result.data?.size ?: 0
                println("-searchResult --size is $size")
                val items = result.data ?: emptyList()
                // Only page 1 can yield NoResult. An empty later page falls to the else branch and
                // ends paging with NO_MORE.
                if (nextPage == 1 && size == 0) {
                    viewModel.searchUiState.value = SearchUiState.NoResult
                    LogHelper.log("----toGetRecommendList---thread is " + Thread.currentThread().name)
                    // A null locationJson becomes the non-empty string "null", so the check below
                    // passes for it.
                    val json = locationJson.toString()
                    LogHelper.log("----getRecommendList location is $json thread is ${Thread.currentThread().name}")
                    LogHelper.log("---getRecommendList---locationJson is $json")
                    if (json.isNotEmpty()) {
                        val location = cn.jiguang.ab.r_2.i(CurrentLocation::class.java, json) as CurrentLocation?
                        var pushRegistrationId = RegistrationHelper.get(AppContextProvider.get())
                        if (pushRegistrationId.isEmpty()) {
                            pushRegistrationId = JPushInterface.getRegistrationID(APP.context)
                        }
                        viewModel.launchRequest(
                            { LoadRecommendListContinuation(viewModel, location, pushRegistrationId).invoke() },
                            { }
                        )
                    }
                } else {
                    // A refresh replaces the list; otherwise the page is appended, e.g. 10 held
                    // items plus 10 new ones give 20, and currentPage becomes nextPage. An empty
                    // page sets hasMore to false.
                    viewModel._listState.update { state ->
                        println("searchResult items.size = ${(state.items + items).size}")
                        state.copy(
                            items = if (isRefresh) items else state.items + items,
                            loadState = if (items.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                            hasMore = items.isNotEmpty(),
                            currentPage = nextPage
                        )
                    }
                    println("_listState.value.items.size = ${viewModel._listState.value.items.size}")
                    viewModel.searchUiState.value = SearchUiState.Success(viewModel._listState.value.items)
                }
            } else {
                // Only loadState changes here; items, currentPage and hasMore keep their prior
                // values.
                viewModel._listState.update { it.copy(loadState = LoadState.ERROR) }
            }
        }
        viewModel.searchJob = null
    }
}
