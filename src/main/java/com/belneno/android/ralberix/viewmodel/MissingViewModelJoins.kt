/*
 * Maps the names the pages use onto the view models that hold the members, through type aliases
 * and extension members that forward to existing functions. The task classes wrap a loader as a
 * suspend () -> Unit so it can be handed to launch. They also accept an extra continuation
 * argument, which they drop. getReq and bindPhone start their requests through launch with an
 * empty failure handler, so a thrown failure shows nothing to the user.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.baseui.viewmodel.runOnMainDispatcher

// View models the pages name under other names, joined to the view model that holds their members.

/** The hand-publish page's plan model (FabuByHandActivity): the publish model, its plans under the platforms' short names. */
typealias FabuViewModel = DiscountPlanViewModel

/** The hand-publish page's user data (loadData, requestData with the user info). */
typealias SettingsViewModel = UserViewModel

/** The store-info model (StoreRefreshCoroutine: the store by id, then its category and meal-time lists). */
typealias StoreViewModel = StoreInfoViewModel

/** The store list page (ShopListComponents, DeferredAction kind 14). */
typealias ShopListViewModel = StoreManageViewModel

/** The settings page's feedback-type model (HuoDongDetailActivity names its FeedbackViewModel commonViewModel). */
typealias CommonViewModel = FeedbackViewModel

/** Starts a view model's request in its scope. */
object ViewModelTasks {
    /**
     * Has no scope of its own: the block goes to viewModel.launch, so cancellation and error
     * handling are whatever that launch gives.
     */
    fun launch(viewModel: ApiViewModel, block: suspend () -> Unit) = viewModel.launch(block)
}

/** The store's info by id (StoreInfoLoader). */
class StoreByIdTask(private val viewModel: StoreInfoViewModel, private val id: Int?) : suspend () -> Unit {
    /**
     * Each invoke builds a fresh StoreInfoLoader with the saved id, so running the same task twice
     * sends two requests.
     */
    constructor(viewModel: StoreInfoViewModel, id: Int?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, id)
    override suspend fun invoke() = StoreInfoLoader(viewModel, id).invoke()
}

/** The store category and meal-time lists (LoadStoreCategories). */
class StoreTask(private val viewModel: StoreInfoViewModel) : suspend () -> Unit {
    constructor(viewModel: StoreInfoViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke() = LoadStoreCategories(viewModel).run()
}

/** The three platform plans under the hand-publish page's names (MEI_TUAN, JD, ELE). */
val DiscountPlanViewModel.mtFangan: CustomFangAn get() = firstPlan
val DiscountPlanViewModel.jdFangan: CustomFangAn get() = secondPlan
val DiscountPlanViewModel.eleFangan: CustomFangAn get() = thirdPlan

/** The shop the page was opened for (the store loader picks it by this id). */
var DiscountPlanViewModel.shopId: String?
    get() = fangAnType
    set(value) { fangAnType = value }

fun DiscountPlanViewModel.setSelectedStore(store: PlateformStore) = changeSelectedShop(store)

/**
 * Renames mtFangan to meituanFangan. All three plans are required, and every other field carries
 * over.
 */
fun StoresState.copy(mtFangan: CustomFangAn, jdFangan: CustomFangAn, eleFangan: CustomFangAn): StoresState =
    copy(meituanFangan = mtFangan, jdFangan = jdFangan, eleFangan = eleFangan)

/** Loads the user info; [onComplete] runs once it is back. */
fun UserViewModel.loadData(onComplete: () -> Unit) = fetchUserInfo { _: Any? -> onComplete() }

/** Loads the feedback types of [targetType] (feedbackType). */
fun FeedbackViewModel.getReq(targetType: String) {
    // The failure handler is empty, so a request that throws leaves feedbackTypes as it was.
    launch({
        val result = api.feedbackType(targetType)
        // Types are published only when the call succeeded with data, and the write moves to the
        // main dispatcher; a failed or empty answer keeps the previous list.
        if (result.isSuccess && result.data != null) {
            runOnMainDispatcher { feedbackTypes.value = result.data }
        }
    }, {})
}

/** The withdraw page's pending-payout model under the names LambdaDispatcher kinds 11 and 12 use (LifecycleResumeObserver kind 2 runs its launchWithCallback). */
typealias SplashViewModel = WithdrawViewModel

/** The login model (WeChatLoginHandler takes it as OrderViewModel). */
typealias AccountViewModel = OrderViewModel

/** Starts a view-model request; [onError] (one of the app's merged error callbacks) gets the failure. */
@Suppress("UNCHECKED_CAST")
fun ApiViewModel.request(block: suspend () -> Unit, onError: Function1<*, *>) =
    launchTracked(block) { (onError as (Any?) -> Any?)(it) }

/** The home page's models (PageComposable2 branch 1): the location model (the top bar reads its address) and the hall list. */
typealias HomePageViewModel = LocationViewModel
typealias HomeListViewModel = HallListViewModel

/** The common base of the page models PageComposable2 takes. */
typealias BaseViewModel = com.belneno.baseui.viewmodel.BaseViewModel

/** The platform-phone binding model (UiActionLambda kind 21): the user model (BindPlatformPhone). */
typealias PlatformBindViewModel = UserViewModel

/** The withdrawal-detail page's model (DetailComponents.DetailContent takes a ShopDetailViewModel). */
typealias DetailViewModel = ShopDetailViewModel

/** Binds [phone] to the shop platform [platform] (boundPhone); [callback] runs after the answer. */
fun UserViewModel.bindPhone(phone: String, platform: String, callback: Any?) {
    // runCallback gets the callback with a null argument once BindPlatformPhone calls back. If the
    // request throws before that, the empty failure handler means the callback never runs.
    launch({ BindPlatformPhone(this, { runCallback(callback, null) }, phone, platform).invoke() }, {})
}
