/*
 * Loads one page of the shop hall list, using the view model's filter, address and toggle fields.
 * It either replaces or extends listState.items, depending on isRefresh. Afterwards it calls
 * launchRefresh(false) and launchLoad(false), runs onFinished through runSuspend, and clears
 * fetchJob. These steps run whether the call succeeded or failed.
 */
package com.belneno.android.ralberix.viewmodel

import cn.jpush.android.api.JPushInterface
import app.util.AppContextHolder
import app.util.AppLog
import globals.AppGlobals
import kotlinx.coroutines.flow.update
import state.LoadState
import push.PushIdStore

internal class HallListLoadLambda(
    private val viewModel: HallListViewModel,
    private val nextPage: Int,
    private val isRefresh: Boolean,
    private val onFinished: () -> Unit,
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: HallListViewModel, nextPage: Int, isRefresh: Boolean, onFinished: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, nextPage, isRefresh, onFinished)


    override suspend operator fun invoke() {
        // Fall back to the JPush registration id when none is stored.
        val currentRegistrationId = PushIdStore.getRegistrationId(AppGlobals.get()).ifEmpty {
            JPushInterface.getRegistrationID(AppContextHolder.getContext())
        }
        // Pages are requested ten at a time. The sort key comes from FilterViewModel.sortKeyOf for
        // the selected rule index. Both list parameters are sent as comma-joined strings.
        val result = viewModel.api.getShopHallList(
            page = nextPage,
            pageSize = 10,
            shopActivitySort = FilterViewModel.sortKeyOf(viewModel.filter.selectedSortRuleIndex),
            userLat = viewModel.address.latitude.toString(),
            userLon = viewModel.address.longitude.toString(),
            areaCode = viewModel.address.areaCode.toString(),
            activityPlatform = viewModel.selectedSortValues.joinToString(","),
            shopCategoryList = viewModel.selectedStoreClassifyIds.joinToString(","),
            highRebate = viewModel.bookable,
            immediatelyRebate = viewModel.reservable,
            shopActivityType = if (viewModel.dineOnly) "ONLY_DINE" else " ",
            permitSign = viewModel.discounted,
            keyword = "",
            deviceId = currentRegistrationId,
        )


        AppLog.w("----result is $result")

        if (result.isSuccess) {
            println("---size is ${result.data?.size}, isRefresh = $isRefresh")
            viewModel.listState.update { s ->
                val nextData = result.data.orEmpty()
                // Example: with 10 items held and isRefresh false, a page of 4 gives 14 items.
                // With isRefresh true, the same page gives 4 items.
                val mergedData = if (isRefresh) {
                    nextData
                } else {
                    s.items + nextData
                }
                s.copy(
                    items = mergedData,
                    loadState = if (nextData.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                    hasMore = nextData.isNotEmpty(),
                    currentPage = nextPage,
                )
            }
            AppLog.w("----getHallListByFilter all data size  is ${viewModel.listState.value.items.size}")
        } else {
            // On failure, items and currentPage are kept and only loadState changes to ERROR.
            viewModel.listState.update { it.copy(loadState = LoadState.ERROR) }
        }

        viewModel.launchRefresh(false)
        viewModel.launchLoad(false)
        viewModel.runSuspend { runOnFinished(onFinished) }
        viewModel.fetchJob = null
    }

    companion object {
        @JvmStatic
        @JvmName("f")
        fun runOnFinished(function: () -> Unit): Any? = run {
            function()
        }
    }
}
