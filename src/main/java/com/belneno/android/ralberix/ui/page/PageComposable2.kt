/*
 * Acts as a composable body: invoke casts p1 to the Composer and p2 to the change flags, then
 * either skips the group or emits content. The store branch takes the tab and item list from
 * StoreManageViewModel's uiState and passes them, with OrderErrorState's load state, to StoreList.
 * The home branch emits one layout node holding a CoordinatorLayout with header and list content,
 * followed by a TopBar. Every callback handed to children is cached in the composer's slots inside
 * a keyed replace group, and is rebuilt only when the composer reports a change in a value it
 * captures. The primary constructor is private, so branch and field types always come from one of
 * the two public constructors, which is what makes the casts in each branch hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.address
import com.belneno.android.ralberix.viewmodel.locationState
import com.belneno.android.ralberix.ui.page.DisposableEffectFactory as ExpandedToggleAction
import com.belneno.android.ralberix.viewmodel.uiState
import app.util.rememberCoordinatorState
import androidx.compose.ui.unit.Z0
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.N_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.c_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.callbacks2.MultiLambda
import app.checks.Preconditions
import app.ui.compose.UiActionLambda
import app.util.AppHelper
import app.compose.ComposeNodeHelper
import app.util.CoordinatorScreens
import com.belneno.android.ralberix.ListStateAction
import com.belneno.android.ralberix.activity.DispatchLambda2
import com.belneno.android.ralberix.viewmodel.BaseViewModel
import com.belneno.android.ralberix.viewmodel.HomeHeaderViewModel
import com.belneno.android.ralberix.viewmodel.HomeListViewModel
import com.belneno.android.ralberix.viewmodel.HomePageViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel
import com.belneno.android.ralberix.viewmodel.OrderErrorState
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

// Content of two composable sections, picked by branch: 0 is the store list, 1 the home page.
class PageComposable2 private constructor(
    val branch: Int,
    val viewModel: BaseViewModel,
    val secondViewModel: Any?,
    val lazyListState: LazyListState,
    val context: Context,
    val stateHolder: Any?,
    val selectedState: MutableState<Boolean?>?
) : Function2<Any?, Any?, Any?> {

    /**
     * Home page setup: fixes branch to 1 and stores stateHolder as a HomeHeaderViewModel, which
     * the home branch casts back and passes to both the header and the list content.
     */
    constructor(
        context: Context,
        lazyListState: LazyListState,
        selectedState: MutableState<Boolean?>?,
        viewModel: HomePageViewModel,
        secondViewModel: HomeListViewModel,
        stateHolder: HomeHeaderViewModel
    ) : this(1, viewModel, secondViewModel, lazyListState, context, stateHolder, selectedState)

    /**
     * Store list setup: fixes branch to 0, with stateHolder as a MutableIntState and
     * secondViewModel as an OrderErrorState, matching the casts made in branch 0.
     */
    constructor(
        viewModel: StoreManageViewModel,
        secondViewModel: OrderErrorState,
        lazyListState: LazyListState,
        context: Context,
        stateHolder: MutableIntState,
        selectedState: MutableState<Boolean?>?
    ) : this(0, viewModel, secondViewModel, lazyListState, context, stateHolder, selectedState)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 selects the store list; every other value, which the constructors limit to 1,
        // runs the home branch.
        when (branch) {
            // Store list
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The body runs unless the low two bits of the flags equal 2 while the composer is
                // skipping. For example, changed = 6 gives 6 and 3 = 2, so with skipping true the
                // else branch calls skipToGroupEnd, while changed = 1 always composes.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val modifier = androidx.compose.foundation.layout.O0_2.e(Modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives StoreList a weight of 1 with fill
                    // enabled, appended after the modifier built from Modifier and 1.0f.
                    val weightedModifier = modifier.then(LayoutWeightElement(1.0f, true))
                    val merchantViewModel = viewModel as StoreManageViewModel
                    val selectedTab = merchantViewModel.uiState().selectedTab
                    // itemsFor receives the selected tab and the current data; a null result
                    // becomes an empty list, so StoreList never gets null.
                    val items = StoreManageViewModel.itemsFor(merchantViewModel.uiState().selectedTab, merchantViewModel.uiState().data) ?: emptyList()
                    val orderErrorState = secondViewModel as OrderErrorState
                    // Each keyed replace group below follows one pattern: read the slot's
                    // remembered value, rebuild the callback if a captured input changed or the
                    // slot holds m_2.a, store it back, then close the group so later slots keep
                    // their positions.
                    composer.startReplaceGroup(1973621773)
                    // Using or rather than || means both changed checks always run; each one also
                    // records its argument in the slot table, so short-circuiting would let the
                    // second input go stale.
                    val changed2 = composer.changed(orderErrorState) or composer.changedInstance(context)
                    var clickAction: Any? = composer.rememberedValue()
                    if (changed2 || clickAction == m_2.a) {
                        clickAction = MultiLambda(20, orderErrorState, context)
                        composer.updateRememberedValue(clickAction)
                    }
                    val normalLambda = clickAction as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1973616975)
                    val changed3 = composer.changed(merchantViewModel)
                    var loadReset: Any? = composer.rememberedValue()
                    if (changed3 || loadReset == m_2.a) {
                        loadReset = MerchantLoadingReset(merchantViewModel, null)
                        composer.updateRememberedValue(loadReset)
                    }
                    val resetHandler = loadReset as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1973690525)
                    val changed4 = composer.changed(merchantViewModel)
                    var retryAction: Any? = composer.rememberedValue()
                    if (changed4 || retryAction == m_2.a) {
                        retryAction = StoreActionCallback(merchantViewModel, 13)
                        composer.updateRememberedValue(retryAction)
                    }
                    val retryLambda = retryAction as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1973638671)
                    val changed5 = composer.changedInstance(context) or composer.changed(orderErrorState)
                    var scrollAction: Any? = composer.rememberedValue()
                    if (changed5 || scrollAction == m_2.a) {
                        // DispatchLambda2 also captures stateHolder and selectedState, but only
                        // context and orderErrorState are checked. A new stateHolder or
                        // selectedState therefore keeps the old callback until one of those two
                        // changes.
                        scrollAction = DispatchLambda2(
                            context,
                            orderErrorState,
                            stateHolder as MutableIntState,
                            selectedState,
                            11
                        )
                        composer.updateRememberedValue(scrollAction)
                    }
                    val actionLambda = scrollAction as Function2<*, *, *>
                    composer.endReplaceGroup()
                    val listState = lazyListState
                    val refreshing = orderErrorState.hasMore
                    StoreList(
                        weightedModifier,
                        selectedTab,
                        false,
                        items,
                        listState,
                        normalLambda,
                        orderErrorState.loadState,
                        refreshing,
                        resetHandler,
                        retryLambda,
                        null,
                        actionLambda,
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Home page with collapsing header and top bar
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val coordinatorState = AppHelper.rememberCoordinatorState(composer)
                    // The expanded state is held in a Ref, so the ExpandToggleAction passed to
                    // N_2.d and the read for TopBar use the same MutableState object.
                    val isExpanded = Ref.ObjectRef<MutableState<Boolean>>()
                    composer.startReplaceGroup(-366103117)
                    var expandedState: Any? = composer.rememberedValue()
                    // No input is checked here, so the state is created once with true and then
                    // reused on every recomposition of this group.
                    if (expandedState == m_2.a) {
                        expandedState = androidx.compose.runtime.mutableStateOf(true)
                        composer.updateRememberedValue(expandedState)
                    }
                    val expandedSnapshotState = expandedState as MutableState<Boolean>
                    composer.endReplaceGroup()
                    isExpanded.element = expandedSnapshotState
                    // The coroutine scope sits in an ungrouped slot and is likewise built once;
                    // its instance is what invalidates the toggle callback further down.
                    var scopeState: Any? = composer.rememberedValue()
                    if (scopeState == m_2.a) {
                        scopeState = N_2.g(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeState)
                    }
                    val scrollScope = scopeState as CoroutineScope
                    val firstOffset = coordinatorState.a.c()
                    val secondOffset = coordinatorState.c.c()
                    composer.startReplaceGroup(-366098781)
                    // The Boolean state is rebuilt only when either value read from
                    // coordinatorState changes; both are read on every composition, so the
                    // comparison stays current.
                    val changedState = composer.changed(firstOffset) or composer.changed(secondOffset)
                    var targetState: Any? = composer.rememberedValue()
                    if (changedState || targetState == m_2.a) {
                        targetState = c_2.i(PageComposable2Helper(3, coordinatorState))
                        composer.updateRememberedValue(targetState)
                    }
                    val heightTarget = targetState as State<Boolean>
                    composer.endReplaceGroup()
                    // heightTarget.value is sampled on each composition and handed to N_2.d,
                    // together with the Ref and the State itself.
                    val isScrolled = heightTarget.value
                    N_2.d(composer, isScrolled, ExpandToggleAction(isExpanded, heightTarget, null))
                    composer.startReplaceGroup(-366084610)
                    val scopeChanged = composer.changedInstance(scrollScope)
                    var toggleState: Any? = composer.rememberedValue()
                    // The toggle callback depends only on the remembered scope, so it is built
                    // once as long as that scope stays the same instance.
                    if (scopeChanged || toggleState == m_2.a) {
                        toggleState = ExpandedToggleAction(scrollScope, 2)
                        composer.updateRememberedValue(toggleState)
                    }
                    val scrollStateLambda = toggleState as Function1<*, *>
                    composer.endReplaceGroup()
                    N_2.b(Unit, scrollStateLambda, composer)
                    // headerHeight is derived from 90 through the Density the composition provides
                    // and goes to CoordinatorLayout.
                    val headerHeight = (composer.consume(LocalDensity) as Density).Z0(90)
                    val boxModifier = androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f)
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                    // From here to endNode one layout node is emitted by hand: the compound key
                    // hash, the composition locals and the materialized modifier are gathered
                    // before the node is started.
                    val compoundKeyHash = composer.D()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.p_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        c_2.k()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created from nodeFactory; on recomposition
                    // the existing node is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
                    c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // The key hash is written on first insertion, or whenever the remembered value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    c_2.s(composer, materializedModifier, androidx.compose.ui.node.r_2.d)
                    val content = androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f)
                    composer.startReplaceGroup(292987010)
                    val listState = lazyListState
                    // ListStateAction(listState, 4) is rebuilt only when a different lazyListState
                    // is seen, and it goes to CoordinatorLayout as its first argument.
                    val listChanged = composer.changed(listState)
                    var listAction: Any? = composer.rememberedValue()
                    if (listChanged || listAction == m_2.a) {
                        listAction = ListStateAction(listState, 4)
                        composer.updateRememberedValue(listAction)
                    }
                    val listLambda = listAction as Function0<*>
                    composer.endReplaceGroup()
                    val homeViewModel = viewModel as HomePageViewModel
                    val headerViewModel = stateHolder as HomeHeaderViewModel
                    // The header and list bodies are wrapped with the fixed keys 433887117 and
                    // -637940983. HomeListContent receives the same listState that ListStateAction
                    // holds, plus selectedState and all three view models.
                    val header = androidx.compose.runtime.internal.g.e(
                        433887117,
                        HomeHeaderContent(homeViewModel, headerViewModel),
                        composer
                    )
                    val listViewModel = secondViewModel as HomeListViewModel
                    val listContent = HomeListContent(context, listState, selectedState, homeViewModel, listViewModel, headerViewModel)
                    // This assignment compiles only because HomePageViewModel is a
                    // LocationViewModel; both the location text and the auth callback come from
                    // it.
                    val locationViewModel: LocationViewModel = homeViewModel
                    CoordinatorScreens.CoordinatorLayout(
                        listLambda,
                        header,
                        content,
                        coordinatorState,
                        headerHeight,
                        androidx.compose.runtime.internal.g.e(-637940983, listContent, composer),
                        composer,
                        197040
                    )
                    // A null address falls back to a fixed placeholder text instead of an empty
                    // title.
                    val locationName = locationViewModel.locationState().address ?: "待定位"
                    // expanded is read after CoordinatorLayout is emitted, from the same
                    // MutableState the Ref holds, which starts as true.
                    val expanded = isExpanded.element.value
                    composer.startReplaceGroup(293169257)
                    val changed3 = composer.changedInstance(context)
                    var navAction: Any? = composer.rememberedValue()
                    if (changed3 || navAction == m_2.a) {
                        navAction = ContextNavigationCallback(context, 7)
                        composer.updateRememberedValue(navAction)
                    }
                    val requestLambda = navAction as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(293173724)
                    // UiActionLambda(28, ...) captures the location and list view models and is
                    // rebuilt when either instance changes; changedInstance compares by identity.
                    val changed4 = composer.changedInstance(locationViewModel) or composer.changedInstance(listViewModel)
                    var authAction: Any? = composer.rememberedValue()
                    if (changed4 || authAction == m_2.a) {
                        authAction = UiActionLambda(28, locationViewModel, listViewModel)
                        composer.updateRememberedValue(authAction)
                    }
                    val authLambda = authAction as Function2<*, *, *>
                    composer.endReplaceGroup()
                    // TopBar is emitted after CoordinatorLayout and before endNode, so both are
                    // children of the same node; its subtitle is a fixed string.
                    DialogVisibility.TopBar(
                        locationName,
                        "好吃好玩囤好劵",
                        expanded,
                        requestLambda,
                        authLambda,
                        composer,
                        390,
                        0
                    )
                    // endNode closes the node opened by startReusableNode; removing either side
                    // leaves the composer's node nesting unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
