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
import androidx.compose.runtime.l
import androidx.compose.runtime.I
import androidx.compose.runtime.x
import androidx.compose.runtime.D
import androidx.compose.runtime.t
import androidx.compose.runtime.H
import androidx.compose.runtime.r
import androidx.compose.runtime.y
import androidx.compose.runtime.u
import androidx.compose.runtime.m
import androidx.compose.runtime.v
import androidx.compose.runtime.s
import androidx.compose.runtime.C
import androidx.compose.runtime.g
import androidx.compose.runtime.B
import androidx.compose.runtime.J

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
     * Home-page form: branch 1, with the header view model carried as the state holder.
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
     * Store-list form: branch 0, with an int state carried as the state holder that the scroll
     * action later casts back.
     */
    constructor(
        viewModel: StoreManageViewModel,
        secondViewModel: OrderErrorState,
        lazyListState: LazyListState,
        context: Context,
        stateHolder: MutableIntState,
        selectedState: MutableState<Boolean?>?
    ) : this(0, viewModel, secondViewModel, lazyListState, context, stateHolder, selectedState)

    /**
     * p1 is the Composer and p2 the changed bitmask; each branch returns Unit after emitting its
     * content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            // Store list
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Low two bits equal to 2 mean the parameters are unchanged; if the composer can
                // also skip, the branch skips and only calls v().
                if (((changed and 3) != 2 || !composer.s())) {
                    val modifier = androidx.compose.foundation.layout.O0_2.e(Modifier, 1.0f)
                    // The weight is the constant 1.0, so this check always passes; it stays to
                    // keep the weight rule that a value of zero or less throws.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight is applied with fill set to true, so the list takes all remaining
                    // space in its parent row or column.
                    val weightedModifier = modifier.then(LayoutWeightElement(1.0f, true))
                    val merchantViewModel = viewModel as StoreManageViewModel
                    val selectedTab = merchantViewModel.uiState().selectedTab
                    // itemsFor may return null for a tab with no data, so an empty list goes to
                    // the screen instead.
                    val items = StoreManageViewModel.itemsFor(merchantViewModel.uiState().selectedTab, merchantViewModel.uiState().data) ?: emptyList()
                    val orderErrorState = secondViewModel as OrderErrorState
                    // Each J/B pair brackets one remembered lambda group; the integer keys must
                    // stay unique and stable, or cached lambdas get mixed up across
                    // recompositions.
                    composer.J(1973621773)
                    val changed2 = composer.I(orderErrorState) or composer.l(context)
                    var clickAction: Any? = composer.g()
                    // The lambda is rebuilt only when a captured value changes or the slot is
                    // still empty (m_2.a), so children see a stable instance.
                    if (changed2 || clickAction == m_2.a) {
                        clickAction = MultiLambda(20, orderErrorState, context)
                        composer.C(clickAction)
                    }
                    val normalLambda = clickAction as Function1<*, *>
                    composer.B()
                    composer.J(1973616975)
                    val changed3 = composer.I(merchantViewModel)
                    var loadReset: Any? = composer.g()
                    if (changed3 || loadReset == m_2.a) {
                        loadReset = MerchantLoadingReset(merchantViewModel, null)
                        composer.C(loadReset)
                    }
                    val resetHandler = loadReset as Function1<*, *>
                    composer.B()
                    composer.J(1973690525)
                    val changed4 = composer.I(merchantViewModel)
                    var retryAction: Any? = composer.g()
                    if (changed4 || retryAction == m_2.a) {
                        retryAction = StoreActionCallback(merchantViewModel, 13)
                        composer.C(retryAction)
                    }
                    val retryLambda = retryAction as Function0<*>
                    composer.B()
                    composer.J(1973638671)
                    // This lambda captures stateHolder and selectedState as well, yet only context
                    // and orderErrorState are keys, so it is not rebuilt when those two change.
                    val changed5 = composer.l(context) or composer.I(orderErrorState)
                    var scrollAction: Any? = composer.g()
                    if (changed5 || scrollAction == m_2.a) {
                        scrollAction = DispatchLambda2(
                            context,
                            orderErrorState,
                            stateHolder as MutableIntState,
                            selectedState,
                            11
                        )
                        composer.C(scrollAction)
                    }
                    val actionLambda = scrollAction as Function2<*, *, *>
                    composer.B()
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
                    composer.v()
                }
                return Unit
            }
            // Home page with collapsing header and top bar
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.s())) {
                    val coordinatorState = AppHelper.rememberCoordinatorState(composer)
                    val isExpanded = Ref.ObjectRef<MutableState<Boolean>>()
                    composer.J(-366103117)
                    var expandedState: Any? = composer.g()
                    // Remembered with no keys, so the expanded flag starts at true once and keeps
                    // its value across recompositions.
                    if (expandedState == m_2.a) {
                        expandedState = c_2.o(true)
                        composer.C(expandedState)
                    }
                    val expandedSnapshotState = expandedState as MutableState<Boolean>
                    composer.B()
                    isExpanded.element = expandedSnapshotState
                    // The coroutine scope is stored in the slot table without its own group, so it
                    // lives as long as this composition.
                    var scopeState: Any? = composer.g()
                    if (scopeState == m_2.a) {
                        scopeState = N_2.g(EmptyCoroutineContext, composer)
                        composer.C(scopeState)
                    }
                    val scrollScope = scopeState as CoroutineScope
                    val firstOffset = coordinatorState.a.c()
                    val secondOffset = coordinatorState.c.c()
                    composer.J(-366098781)
                    // The derived state is rebuilt whenever either coordinator offset changes, so
                    // the scrolled flag follows both.
                    val changedState = composer.changed(firstOffset) or composer.changed(secondOffset)
                    var targetState: Any? = composer.g()
                    if (changedState || targetState == m_2.a) {
                        targetState = c_2.i(PageComposable2Helper(3, coordinatorState))
                        composer.C(targetState)
                    }
                    val heightTarget = targetState as State<Boolean>
                    composer.B()
                    val isScrolled = heightTarget.value
                    // The effect is keyed on isScrolled, so it restarts and runs the toggle each
                    // time the scrolled flag flips.
                    N_2.d(composer, isScrolled, ExpandToggleAction(isExpanded, heightTarget, null))
                    composer.J(-366084610)
                    val scopeChanged = composer.l(scrollScope)
                    var toggleState: Any? = composer.g()
                    if (scopeChanged || toggleState == m_2.a) {
                        toggleState = ExpandedToggleAction(scrollScope, 2)
                        composer.C(toggleState)
                    }
                    val scrollStateLambda = toggleState as Function1<*, *>
                    composer.B()
                    // Keyed on Unit, so this effect runs once when the node enters composition and
                    // is not restarted by recomposition.
                    N_2.b(Unit, scrollStateLambda, composer)
                    // Converts 90 through the current Density to get the header height passed to
                    // the coordinator layout.
                    val headerHeight = (composer.consume(LocalDensity) as Density).Z0(90)
                    val boxModifier = androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f)
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                    val compoundKeyHash = composer.D()
                    val localMap: CompositionLocalMap = composer.x()
                    val materializedModifier = androidx.compose.ui.p_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    // Throws when the applier is missing, since a layout node can only be emitted
                    // with an applier.
                    if (composer.t() == null) {
                        c_2.k()
                    }
                    composer.r()
                    // While inserting, a new node is made from the factory; otherwise the existing
                    // node is reused.
                    if (composer.m()) {
                        composer.u(nodeFactory)
                    } else {
                        composer.y()
                    }
                    c_2.s(composer, measurePolicy, androidx.compose.ui.node.r_2.f)
                    c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // The composite key hash is written only for a new node or when it differs
                    // from the stored one, which avoids redundant updates.
                    if (composer.m() || composer.g() != compoundKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    c_2.s(composer, materializedModifier, androidx.compose.ui.node.r_2.d)
                    val content = androidx.compose.foundation.layout.O0_2.c(Modifier, 1.0f)
                    composer.J(292987010)
                    val listState = lazyListState
                    val listChanged = composer.I(listState)
                    var listAction: Any? = composer.g()
                    if (listChanged || listAction == m_2.a) {
                        listAction = ListStateAction(listState, 4)
                        composer.C(listAction)
                    }
                    val listLambda = listAction as Function0<*>
                    composer.B()
                    val homeViewModel = viewModel as HomePageViewModel
                    val headerViewModel = stateHolder as HomeHeaderViewModel
                    val header = androidx.compose.runtime.internal.g.e(
                        433887117,
                        HomeHeaderContent(homeViewModel, headerViewModel),
                        composer
                    )
                    val listViewModel = secondViewModel as HomeListViewModel
                    val listContent = HomeListContent(context, listState, selectedState, homeViewModel, listViewModel, headerViewModel)
                    // The home view model also serves as the location source; the top bar reads
                    // its address from here.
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
                    // With no resolved address, the top bar shows the placeholder text.
                    val locationName = locationViewModel.locationState().address ?: "待定位"
                    val expanded = isExpanded.element.value
                    composer.J(293169257)
                    val changed3 = composer.l(context)
                    var navAction: Any? = composer.g()
                    if (changed3 || navAction == m_2.a) {
                        navAction = ContextNavigationCallback(context, 7)
                        composer.C(navAction)
                    }
                    val requestLambda = navAction as Function0<*>
                    composer.B()
                    composer.J(293173724)
                    val changed4 = composer.l(locationViewModel) or composer.l(listViewModel)
                    var authAction: Any? = composer.g()
                    if (changed4 || authAction == m_2.a) {
                        authAction = UiActionLambda(28, locationViewModel, listViewModel)
                        composer.C(authAction)
                    }
                    val authLambda = authAction as Function2<*, *, *>
                    composer.B()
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
                    // Closes the Box node group opened by r() above; removing it would leave the
                    // slot table unbalanced.
                    composer.H()
                } else {
                    composer.v()
                }
                return Unit
            }
        }
    }
}
