/*
 * Page request objects and read-only aliases for the paged list view models. Each loader class
 * captures its view model, plus the page number for LoadMoreIncomeSuspend, and when invoked awaits
 * one view-model suspend function. That lets it go wherever a suspend page request is expected.
 * The remaining properties and functions read stateFlow, or FilterViewModel's filterState and
 * filter fields, under other names and keep no state themselves.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ReturnOrder
import com.belneno.android.ralberix.entity.ShopReward
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult
import kotlin.coroutines.Continuation

// Page loaders of BaseListViewModel.load / launchRequest: the callers construct them as classes
// with the compiled trailing continuation (null); each runs the loader function its file holds.

/** The invite-friend page (SimpleListViewModel), under the names its callers use. */
internal typealias FetchInviteList = FriendListLoader
internal typealias LoadSimpleList = FriendListLoader

/**
 * The object holds only the view model, so the same instance can be invoked again, and each invoke
 * makes a new request.
 */
class FetchInviteShopList(private val viewModel: ProfitViewModel) : suspend () -> ApiResult<List<ShopReward>> {
    constructor(viewModel: ProfitViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)
    override suspend fun invoke() = viewModel.fetchInviteShopList()
}

class FetchShopRewardList(private val viewModel: ProfitViewModel) : suspend () -> ApiResult<List<ShopReward>> {
    constructor(viewModel: ProfitViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)
    override suspend fun invoke() = viewModel.fetchShopRewardList()
}

class LoadReturnOrdersSuspend(private val viewModel: FormStateViewModel) : suspend () -> ApiResult<List<ReturnOrder>> {
    constructor(viewModel: FormStateViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)
    override suspend fun invoke() = viewModel.loadReturnOrdersSuspend()
}

/**
 * nextPage is fixed at construction, so loading a further page needs a new object.
 */
class LoadMoreIncomeSuspend(private val viewModel: OrderListViewModel, private val nextPage: Int) : suspend () -> Unit {
    constructor(viewModel: OrderListViewModel, nextPage: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, nextPage)
    override suspend fun invoke() = viewModel.loadMoreIncomeSuspend(nextPage)
}

// The list state and its page size, under the names the loaders read them by.
val BaseListViewModel.listData: MutableStateFlow<PullUpListState> get() = stateFlow
val BaseListViewModel.stableObject: MutableStateFlow<PullUpListState> get() = stateFlow
/**
 * pageSize returns the list state's size field, the page size, not the number of items loaded so
 * far.
 */
fun BaseListViewModel.pageSize(): Int = stateFlow.value.size
/** The page to request, which ProfitLoadBlock passes as the "current" argument. */
fun BaseListViewModel.getPageSize(): Int = nextPage()
/**
 * page reads currentPage, which is separate from the nextPage() value that getPageSize returns.
 */
val PullUpListState.page: Int get() = currentPage

/** The list state's items under the profit list's name (ProfitContentLambda: PullUpList(list, ..)). */
val PullUpListState.list: List<*> get() = items

/** FilterViewModel.pinLoaded, as HomeStoreClassLoader reads it. */
val FilterViewModel.storeClassLoaded: Boolean get() = pinLoaded

/** The loaded store classes (pin list: the filter's storeClassify) as HomeStoreClassLoader reads them (items). */
fun FilterViewModel.storeClassState(): PullUpListState = PullUpListState(items = filter.storeClassify)

/** FilterViewModel's paged shop list (filterState), under the names its page loaders read it by. */
val FilterViewModel.listState: MutableStateFlow<PullUpListState2<com.belneno.android.ralberix.entity.ShopInfo>> get() = filterState
/**
 * listState and _listState both return filterState itself, so a write through either name changes
 * the one shared list.
 */
val FilterViewModel._listState: MutableStateFlow<PullUpListState2<com.belneno.android.ralberix.entity.ShopInfo>> get() = filterState
