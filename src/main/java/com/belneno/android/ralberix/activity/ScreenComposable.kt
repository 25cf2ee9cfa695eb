/*
 * Renders one of several Compose screens from a single object that carries four untyped slots
 * (owner, role, state, holder) and picks a branch by role when invoked. The primary constructor
 * accepts any role, while the secondary constructors fix role 2 (store list card), 3 (rule page
 * scaffold) or 6 (order list, handled by the fallback branch). Each branch casts the slots to the
 * types it needs, builds remembered callbacks from them and passes everything to shared list,
 * dialog or layout composables. Role 4 is the largest: it wires a coordinator layout, a limit
 * dialog and a location search bar around shared remembered state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.ui.page.LocationSearchBar
import com.belneno.android.ralberix.ui.list.RefreshablePagedList
import com.belneno.android.ralberix.ui.list.PagedItemList
import com.belneno.android.ralberix.activity.NavigationAction2 as HandlerHolder

import actions.DefaultAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belneno.android.ralberix.LazyListAction
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.ui.dialog.ResetStateAction
import com.belneno.android.ralberix.ui.list.ListStatesKt
import com.belneno.android.ralberix.ui.page.CoordinatorExpandToggle
import com.belneno.android.ralberix.ui.page.CoordinatorScrollLauncher
import com.belneno.android.ralberix.ui.page.DialogVisibility
import com.belneno.android.ralberix.ui.page.DisposableEffectFactory
import com.belneno.android.ralberix.ui.page.ShowTutorialContent
import com.belneno.android.ralberix.ui.page.MerchantSyncCoroutine
import com.belneno.android.ralberix.ui.page.PageContent
import com.belneno.android.ralberix.ui.page.SheetOffsetCheck
import com.belneno.android.ralberix.ui.page.ShopCallbackHandler
import com.belneno.android.ralberix.ui.profit.OrderRefreshAction
import com.belneno.android.ralberix.ui.profit.ProfitSummaryComposables
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.MerchantUiState
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.StoresState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.compose.ContentLambda
import content.TopBarLambda
import app.util.AppHelper
import coordinator.CoordinatorLayouts
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import org.jaaksi.coordinatorlayout.f
import state.LoadState
import shapes.CornerHelper

/**
 * Nothing ties role to the slot types, so building an instance with a role whose branch expects
 * other types makes invoke throw ClassCastException during composition.
 */
class ScreenComposable {

    /**
     * Each slot's type depends on role: state is a String for roles 1 and 3, a MutableState for 0,
     * 2 and the fallback, a HallListViewModel for 4 and a StoreManageViewModel for 5.
     */
    val state: Any?
    val owner: Any?
    val role: Int
    /**
     * Holder is an activity for roles 1 and 3, a MutableIntState for 0, a function for 2 and 5,
     * and a LazyListState for 4 and the fallback branch.
     */
    val holder: Any?

    constructor(owner: Any?, role: Int, state: Any?, holder: Any?) {
        this.owner = owner
        this.role = role
        this.state = state
        this.holder = holder
    }

    /**
     * Role 2 reads owner as the load-more callback, holder as the function given to
     * StoreItemLambda, and state as a State whose value must be a StoresState when read.
     */
    constructor(state: MutableState<*>, owner: Function0<*>, holder: Function1<*, *>) : this(
        owner,
        2,
        state,
        holder
    )
    /**
     * Role 6 has no branch of its own, so it falls through to the else branch, which lists orders
     * from a State<PullUpListState> and scrolls with the given LazyListState.
     */
    constructor(owner: OrderListViewModel2, holder: LazyListState, state: MutableState<*>) : this(
        owner,
        6,
        state,
        holder
    )
    /**
     * Role 3 (RuleActivity): the title the activity captured (a Ref in the compiled call), the
     * rule type and the activity.
     */
    constructor(title: String, type: String, activity: RuleActivity) : this(
        Ref.ObjectRef<String>().also { it.element = title },
        3,
        type,
        activity
    )

    /**
     * Declared as an operator so an instance can be called like a composable function; every call
     * re-runs the role switch on recomposition.
     */
    @Composable
    operator fun invoke() {
        // Any role without a branch, including 6, takes the else branch and must therefore carry a
        // PullUpListState holder, an OrderListViewModel2 and a LazyListState.
        when (role) {
            0 -> {
                val ctx = owner as KeFuActivity
                // A null input is shown as an empty string, and each edit writes straight back
                // into this state.
                val s = state as MutableState<String?>
                val holder = holder as MutableIntState
                // onSend is rebuilt only when the activity changes; onCategory is remembered
                // without keys, so it keeps the first MutableIntState it saw.
                ctx.renderInputBar(
                    userInput = s.value ?: "",
                    onInputChange = { s.value = it },
                    onSend = remember(ctx) { InputBarAction(ctx, s, holder, 0) },
                    onCategory = remember { IntStateAction(1, holder) },
                )
            }

            1 -> {
                // Role 1 uses the holder activity only for its view model, with owner as the title
                // and state as the subtitle.
                val viewModel: MessageViewModel = (holder as NoticeActivity).viewModel
                MessageComponents.ShowTitledSection(
                    title = owner as String,
                    subtitle = state as String,
                    viewModel = viewModel,
                )
            }

            2 -> {
                // Card anchored to the top end of the enclosing box
                Box(
                    with(BoxScopeInstance) { Modifier.align(Alignment.TopEnd) }
                        .shadow(10.dp, CornerHelper.rounded(5f))
                        .padding(end = 12.dp)
                        .widthIn(120.dp, 200.dp)
                        .heightIn(100.dp, 400.dp)
                        .background(
                            color = Color.Transparent,
                            shape = CornerHelper.rounded(5f)
                        )
                        .clickable(onClick = remember { DefaultAction(16) })
                ) {
                    // The cast is unchecked, so a state holding another type fails only when value
                    // is read on the next lines.
                    val stores = state as State<StoresState>
                    // A null store list becomes an empty list, so the paged list shows no rows
                    // rather than failing.
                    val storePlateFormList = stores.value.storePlateFormList ?: emptyList<Any?>()
                    val loadState = stores.value.loadState
                    val hasMore = stores.value.hasMore
                    // Scroll position is remembered inside the card, so it survives recomposition
                    // but is not shared with any other list.
                    val lazyListState = rememberLazyListState()
                    val onLoadMore = owner as Function0<Unit>
                    // The load-more wrapper is rebuilt only when the owner callback changes; rows
                    // are drawn by StoreItemLambda, which receives the holder function.
                    ListStatesKt.PagedItemList(
                        storePlateFormList,
                        loadState,
                        hasMore,
                        remember(onLoadMore) { LoadMoreSuspendLambda(onLoadMore) },
                        content = rememberComposableLambda(
                            2110220089,
                            true,
                            StoreItemLambda(holder as Function1<*, *>, 8)
                        ),
                        state = lazyListState,
                        reverseLayout = false,
                    )
                }
            }

            3 -> {
                // Role 3 hands the captured title Ref to the top bar and passes the Scaffold's
                // inner padding on to the content lambda, along with the rule type and the
                // activity.
                Scaffold(
                    modifier = Modifier.fillMaxWidth(),
                    topBar = rememberComposableLambda(
                        1749675007,
                        true,
                        TopBarLambda(owner as Ref.ObjectRef<*>, 23)
                    ) as @Composable () -> Unit,
                    content = { padding ->
                        rememberComposableLambda(
                            396466388,
                            true,
                            ContentLambda(4, state as String, holder as RuleActivity)
                        ).invoke(padding, currentComposer, 0)
                    }
                )
            }

            4 -> {
                val coordinatorState: f = AppHelper.rememberCoordinatorState()
                // A new Ref is made on each composition, but its element is set from remember, so
                // it points at the same MutableState every time.
                val lastIsPeekedUp = Ref.ObjectRef<MutableState<Boolean>>()
                // Starts true, so the search bar is first composed with isSearchOpen set to true.
                lastIsPeekedUp.element = remember { mutableStateOf(true) }
                val coroutineScope: CoroutineScope = rememberCoroutineScope()
                // Both derived states are rebuilt whenever either coordinator key changes;
                // SheetOffsetCheck with selector 0 yields expanded.
                val expanded: State<Boolean> = remember(coordinatorState.a.c(), coordinatorState.c.c()) { derivedStateOf(SheetOffsetCheck(0, coordinatorState) as () -> Boolean) }
                // Selector 1 yields peekedUp, which goes only to PageContent.
                val peekedUp: State<Boolean> = remember(coordinatorState.a.c(), coordinatorState.c.c()) { derivedStateOf(SheetOffsetCheck(1, coordinatorState) as () -> Boolean) }

                // The effect restarts each time expanded flips, and the toggle gets the same
                // MutableState that later feeds isSearchOpen.
                LaunchedEffect(expanded.value, CoordinatorExpandToggle(coordinatorState, lastIsPeekedUp.element, expanded))
                // Keyed on Unit, this effect is set up once when role 4 enters composition and
                // disposed when it leaves.
                DisposableEffect(Unit, remember(coroutineScope) { DisposableEffectFactory(coroutineScope, 0) })

                val context: Context = LocalContext.current

                // Collection runs only while the lifecycle is at least STARTED, so loading updates
                // pause in the background.
                val loadingPage = (owner as UserViewModel).loading.collectAsStateWithLifecycle()
                val hallListViewModel = (state as HallListViewModel)
                val orderDialog = hallListViewModel.filterStateReadonly.collectAsStateWithLifecycle()
                // Holds pixels, not dp: at density 2.75, 100.dp rounds to 275.
                val gridHeightDp = with(LocalDensity.current) { 100.dp.roundToPx() }
                // PageContent receives this flag and the tip text, so the dialog below is opened
                // from inside the page content.
                val showSubmitTip = remember { mutableStateOf(false) }
                val submitTipText = remember { mutableStateOf("") }

                // A page index of 1 triggers a one-off scroll, then it is moved on to 2
                when (hallListViewModel.pageIndex.intValue) {
                    1 -> {
                        LaunchedEffect(
                            hallListViewModel.pageIndex.intValue,
                            remember(coroutineScope, coordinatorState) { CoordinatorScrollLauncher(coroutineScope, coordinatorState) }
                        )
                        // Moving the index on to 2 makes later compositions skip this branch, so
                        // the scroll launcher is keyed in only for a composition that sees 1.
                        hallListViewModel.pageIndex.intValue = 2
                    }
                }

                // Dismiss and cancel both close the dialog through ResetStateAction, while confirm
                // gets the context and the flag through OpenOrderPageAction.
                if (showSubmitTip.value) {
                    ConfirmDialog(
                        title = "当前报名达到上限",
                        content = submitTipText.value,
                        label = "前往订单",
                        onConfirm = remember(context) { OpenOrderPageAction(context, showSubmitTip, 13) },
                        onDismiss = remember { ResetStateAction(showSubmitTip, 13) } as () -> Unit,
                        onCancel = remember { ResetStateAction(showSubmitTip, 14) } as () -> Unit
                    )
                }
                // Box draws children in order, so the search bar composed after the coordinator
                // layout sits on top of it.
                Box(Modifier.fillMaxWidth()) {
                    // For role 4 the holder must be a LazyListState; the same instance drives the
                    // coordinator's scroll source and PageContent's list.
                    val lazyListState = holder as LazyListState
                    // Rebuilt only when the list state changes, then cast to the scroll-state
                    // provider the coordinator layout expects.
                    val listAction = remember(lazyListState) { LazyListAction(lazyListState, 4) }
                    CoordinatorLayouts.CoordinatorLayout(
                        listAction as () -> ScrollableState?,
                        rememberComposableLambda(
                            1345427302,
                            true,
                            ShowTutorialContent(loadingPage, hallListViewModel, owner as UserViewModel, context)
                        ),
                        Modifier.fillMaxWidth(),
                        coordinatorState,
                        gridHeightDp,
                        rememberComposableLambda(
                            -922220830,
                            true,
                            run { val pageContent: @Composable () -> Unit = { PageContent(
                                hallListViewModel,
                                coroutineScope,
                                coordinatorState,
                                lazyListState,
                                peekedUp,
                                orderDialog,
                                owner as UserViewModel,
                                context,
                                showSubmitTip,
                                submitTipText
                            ) }; pageContent }
                        )
                    )
                    // When no address has been located, a fixed placeholder label is shown instead
                    // of null.
                    val hallInfo = hallListViewModel.getAddress().locatedAddress ?: "待定位"
                    DialogVisibility.LocationSearchBar(
                        hallInfo,
                        isSearchOpen = lastIsPeekedUp.element.value,
                        onOpenMK = remember(context) { HandlerHolder(context, 23) },
                        onAddressChange = remember(hallListViewModel) { ShopCallbackHandler(0, hallListViewModel) }
                    )
                }
            }
            // Same card layout as role 2, but the items come from MerchantUiState and paging goes
            // through StoreManageViewModel.
            5 -> {
                Box(
                    with(BoxScopeInstance) { Modifier.align(Alignment.TopEnd) }
                        .shadow(10.dp, CornerHelper.rounded(5f))
                        .padding(end = 12.dp)
                        .widthIn(120.dp, 200.dp)
                        .heightIn(100.dp, 400.dp)
                        .background(color = Color.Transparent, shape = CornerHelper.rounded(5f))
                        .clickable(onClick = remember { DefaultAction(16) })
                ) {
                    // For role 5, owner carries the list state and state carries the view model,
                    // the reverse of role 2's slots.
                    val it = owner as MerchantUiState
                    val entityList = it.list
                    val lazyListState = rememberLazyListState()
                    val di = state as StoreManageViewModel
                    // Rebuilt only when the view model instance changes; MerchantSyncCoroutine is
                    // given null as its second argument.
                    val onLoadMore = remember(di) { MerchantSyncCoroutine(di, null) }
                    val content = rememberComposableLambda(
                        -1546813497,
                        true,
                        ContentLambda(17, di, holder as Function1<*, *>)
                    )
                    // The holder function reaches each row only through ContentLambda, which is
                    // built with the view model.
                    ListStatesKt.PagedItemList(
                        entityList,
                        it.loadState,
                        it.hasMore,
                        onLoadMore,
                        content = content,
                        state = lazyListState,
                        reverseLayout = false,
                    )
                }
            }
            else -> {
                val value = state as (State<PullUpListState>)
                // The element cast is unchecked, so a non-Order item fails only when it is read;
                // the result is an immutable persistent list.
                val orderList: List<Order> = (value.value.items as List<Order>).toPersistentList()
                val loadState: LoadState = value.value.loadState
                val hasMore: Boolean = value.value.hasMore
                val viewModel = owner as OrderListViewModel2
                // A suspend lambda remembered per view model instance, used as the list's
                // load-more callback.
                val loadMoreFn = remember(viewModel) { suspend { OrderRefreshAction(viewModel) } }
                // Remembered with no keys, so the same refresh action is reused on every
                // recomposition.
                val refreshOrders = remember { DefaultAction(16) }

                // The rows are drawn by the shared summary composable, with 13dp horizontal
                // padding, the holder LazyListState and null as the last argument.
                ListStatesKt.RefreshablePagedList(
                    orderList,
                    loadState,
                    hasMore,
                    loadMoreFn,
                    refreshOrders,
                    ProfitSummaryComposables.summaryComposable,
                    Modifier.padding(horizontal = 13.dp),
                    holder as LazyListState,
                    null,
                )
            }
        }
    }
}
