/*
 * Gives existing view models, loaders and state accessors the names their callers use. Typealiases
 * join names to classes, and small extensions rename getters or copy methods. A few suspend blocks
 * capture a view model with its arguments and forward them to one of its methods when invoked.
 * None of these keeps state of its own; each call goes straight to the member it names.
 */
package com.belneno.android.ralberix.viewmodel

// View models and their result handlers under the names activity.DeferredAction calls them by;
// each kind's constructing caller passes the view model named on the right.

/** Kind 25 (TemplateLoadSuspend): TemplateLoadSuspend.handleTemplateResult(result, DiscountPlanViewModel). */
typealias ListViewModel = DiscountPlanViewModel
/**
 * ListLoader and TemplateLoadSuspend are the same class, so a change to one is a change to both.
 */
typealias ListLoader = TemplateLoadSuspend

/** Kind 27 (LeaderSuccessAction): LeaderSuccessAction.handleChiefInfoResult(result, LeaderViewModel). */
typealias ResultViewModel = LeaderViewModel
/**
 * The same class that loadLeaderInfo in ViewModelMainJoins invokes to refill leaderInfo.
 */
typealias ResultLoader = LeaderSuccessAction

/** Kinds 21, 22 (GetAttendantLambda, BackendFetchLambda): the add-shop view model and its updates. */
typealias AttendantViewModel = AddShopViewModel
/**
 * Internal, so this name is usable only within the module, while GetAttendantLambda's alias below
 * is public.
 */
internal typealias AttendantLoader = BackendFetchLambda
typealias AttendantActions = GetAttendantLambda

/** Kind 20 (ConfirmCancelAccountContinuation): the cancel-account view model and its success launcher. */
typealias AgreementViewModel = CancelAccountViewModel
typealias AgreementActions = ConfirmCancelAccountContinuation

/** Kinds 23, 26: InviteRewardCoroutine.handleRewardInfo and RouteItemLoader.deliverRouteItem. */
typealias RewardActions = InviteRewardCoroutine
/**
 * RouteItemLoader under the RouteActions name; like the aliases above it, it adds no behaviour.
 */
typealias RouteActions = RouteItemLoader

// The merchant page's states (StoreManageViewModel, also named ActivityViewModel) under the names
// the activity page loader (LoadMerchantActivities) reads them by.

/** The activity paging state (BaseListViewModel2.pageState). */
fun BaseListViewModel2.currentState(): PageState = getPageState()

/** The store-page state (storeInfoState), with the selected store quota. */
fun StoreManageViewModel.shopUiState(): MerchantUiState = getStoreInfoState()

/** PageState.datas and hasMore under the loader's names. */
val PageState.activityList: kotlinx.collections.immutable.PersistentList<*>? get() = datas
/**
 * activityList and hasNext have no defaults, so callers must pass them; they fill datas and
 * hasMore. For example, copy(activityList = list, hasNext = false) keeps loadState and currentPage
 * and sets hasMore to false.
 */
fun PageState.copy(
    loadState: state.LoadState = this.loadState,
    currentPage: Int = this.currentPage,
    activityList: kotlinx.collections.immutable.PersistentList<*>?,
    hasNext: Boolean,
): PageState = copy(datas = activityList, loadState = loadState, currentPage = currentPage, hasMore = hasNext)

/** The unpaid-activity info request (getActivityInfo by activity id and pay batch number), as the pay dialog launches it. */
typealias PayActivityRequest = ActivityInfoLambda

/** PUTs the picked file to the pre-signed upload url (UploadImageCoroutine.uploadFile); true on success. */
suspend fun PlaceholderViewModel.uploadToSignedUrl(context: android.content.Context, uri: android.net.Uri, uploadUrl: String): Boolean =
    UploadImageCoroutine(context, uri, this, uploadUrl).uploadFile()

/** PayViewModel.startPayment's coroutine: the unified payment request (PayViewModel.pay, ViewModelFactoryC.kt). */
class PayStartCoroutine(
    private val viewModel: PayViewModel,
    private val appId: String?,
    private val tripartiteTradeType: String,
    private val payTarget: String,
    private val targetId: String,
    private val goodsNum: Double?,
    private val onPay: (Any?) -> Unit,
    private val showHint: Boolean,
    private val onResult: ((Any?) -> Unit)?,
    private val activity: android.app.Activity,
) : suspend () -> Unit {
    // onPay and onResult are wrapped in new lambdas to match pay's parameter types, and a null
    // onResult makes its wrapper do nothing.
    override suspend fun invoke() =
        viewModel.pay(appId, tripartiteTradeType, payTarget, targetId, goodsNum, { onPay(it) }, showHint, { onResult?.invoke(it) }, activity)
}

/** PayViewModel.launchRequestWithResult's coroutine: the unpaid order of a pay target (PayViewModel.waitPayOrderSuspend). */
class PayCoroutine(
    private val viewModel: PayViewModel,
    private val payTarget: String?,
    private val targetId: String?,
    private val onPay: ((Any?) -> Unit)?,
) : suspend () -> Unit {
    /**
     * A null payTarget or targetId becomes an empty string through orEmpty before the request. A
     * null onPay means the unpaid order is fetched but not handed on.
     */
    override suspend fun invoke() =
        viewModel.waitPayOrderSuspend(payTarget.orEmpty(), targetId.orEmpty()) { onPay?.invoke(it) }
}

/** OrderListViewModel's income totals (stateFlow2), as the income page loader updates them. */
@Suppress("UNCHECKED_CAST")
val OrderListViewModel.summaryState: kotlinx.coroutines.flow.MutableStateFlow<SalesSummary>
    get() = stateFlow2 as kotlinx.coroutines.flow.MutableStateFlow<SalesSummary>

/** The WeChat sign-in view model (wxLogin, WxLoginSuspend.kt): the login dialog's OrderViewModel. */
typealias LoginViewModel = OrderViewModel

/** The WeChat sign-in request, as the login dialog's WeChat handler launches it (OrderViewModel.wxLogin). */
class WxLoginSuspend(
    private val viewModel: OrderViewModel,
    private val code: String,
    private val success: () -> Unit,
    private val fail: (code: Int, msg: String?) -> Unit,
) : suspend () -> Unit {
    /**
     * Forwards the authorization code with both callbacks untouched; fail receives the numeric
     * code and an optional message.
     */
    override suspend fun invoke() = viewModel.wxLogin(code, success, fail)
}

/** ActivityDetailsViewModel's detail state, as the detail loader updates it. */
internal val ActivityDetailsViewModel.detailsState: kotlinx.coroutines.flow.MutableStateFlow<ActivityDetailsState>
    get() = _details

/** A paged list's state flow and page size, under the names the page loaders read them by. */
val BaseListViewModel.state: kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> get() = stateFlow
/**
 * Reads the state's size under the loader's name; nothing is computed.
 */
val PullUpListState.pageSize: Int get() = size

/** Resets a paged list to IDLE with more pages (BaseListViewModel.resetState), as the detail page's pager calls it. */
fun BaseListViewModel.reset() = resetState()

/** One page of an activity's order details (ActivityDetailsViewModel.fetchActivityDetail). */
class ActivityDetailsLoad(
    private val viewModel: ActivityDetailsViewModel,
    private val activityId: Int?,
    private val status: Int,
) {
    // A plain class with a suspend invoke, not a suspend function type, so callers must call
    // invoke() from a coroutine. A null activityId is passed through as it is.
    suspend fun invoke() = viewModel.fetchActivityDetail(activityId, status)
}

/** ShopDetailViewModel's current withdrawal-record state (getUiState), as its error handler reads it. */
fun ShopDetailViewModel.currentUiState(): ShopUiState = getUiState()

/** The home page's view models under the names activity.DispatchLambda takes them by (the pay-dialog list slot passes UserViewModel, HallListViewModel). */
typealias HomeViewModel = UserViewModel
/**
 * The pay-dialog list slot's second view model, the same hall list model that HallViewModel names.
 */
typealias ShopViewModel = HallListViewModel

/** ExtractActivity's wallet view model (its page is ProfitPage(title, UserViewModel)) and return-order list view model (read as FormStateViewModel). */
typealias WalletViewModel = UserViewModel
/**
 * FormStateViewModel under the return-order name, while WalletViewModel above is UserViewModel,
 * the same class as HomeViewModel.
 */
typealias ReturnOrderViewModel = FormStateViewModel

/** The add-shop state with a new shop (AttendantUiState.shop), as the backend fetch stores it. */
fun AttendantUiState.copy(shopInfo: com.belneno.android.ralberix.entity.Shop2Model?): AttendantUiState = copy(shop = shopInfo)

/** Uploads one picked image and gives its uploaded url, or null (BaseAppViewModel.uploadFile), as the add-shop request calls it. */
suspend fun BaseAppViewModel.uploadImage(context: android.content.Context, uri: android.net.Uri, appUploadUrl: String): String? =
    uploadFile(context, uri, appUploadUrl)

/** The sign-up step countdown (CountdownTimerCoroutine over SignUpViewModel.lastSendTime), as the sign-up detail loader starts it. */
typealias RunCountdown = CountdownTimerCoroutine

/** Sends the sign-up SMS code request (ServiceAPI.sendSms), as SignUpViewModel.SendSmsCoroutine calls it. */
suspend fun SignUpViewModel.sendSms(body: com.alibaba.fastjson2.JSONObject) = api.sendSms(body)

/** The saved live location and the chosen location ("current_location", "selected_location" JSON), as the coupon page loader reads them. */
fun storage.PrefsUtil.getCurrentLocation(): com.belneno.android.ralberix.entity.CurrentLocation? =
    cn.jiguang.ab.r_2.i(com.belneno.android.ralberix.entity.CurrentLocation::class.java, prefs?.getString("current_location", "")) as com.belneno.android.ralberix.entity.CurrentLocation?
fun storage.PrefsUtil.getCurrentSelectLocation(): com.belneno.android.ralberix.entity.CurrentLocation? =
    cn.jiguang.ab.r_2.i(com.belneno.android.ralberix.entity.CurrentLocation::class.java, prefs?.getString("selected_location", "")) as com.belneno.android.ralberix.entity.CurrentLocation?

/** The chat history pager (ChatViewModel's list state, the page it asks for next, the default message time), as the history loader reads it. */
val ChatViewModel.paginationStrategy: kotlinx.coroutines.flow.MutableStateFlow<PullUpListState> get() = stateFlow
/**
 * Returns whatever nextPage() returns, and the history loader uses that as the page to request.
 */
fun ChatViewModel.currentPage(): Int = nextPage()
/**
 * Forwards to the companion's currentTime(); no formatting is added here.
 */
fun ChatViewModel.Companion.defaultCreatedTime(): String = currentTime()
