/*
 * Packs up to five untyped values and a case number into one two-argument function object, so that
 * a single class can stand for several different lambdas. The constructors fix which case runs and
 * which slot (owner, arg, state, scopeArg, callback) holds which value. invoke casts the slots
 * back to the types its case expects. Most cases forward a Composer from p1 to a screen's content
 * function. Case 4 subcomposes and measures a main text slot and an optional secondary one, and
 * case 7 handles a shop activity passed in with its shop info.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.layout.N
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.L
import P.h
import P.a

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import com.belneno.android.ralberix.UiEventHandler as ActionCallback
import com.belneno.android.ralberix.Session
import com.belneno.android.ralberix.common.SlotContent
import com.belneno.android.ralberix.common.SlotPlacement
import com.belneno.android.ralberix.common.TextRole as SlotType
import com.belneno.android.ralberix.common.SplitBounds
import com.belneno.android.ralberix.dialog.ListDialog
import com.belneno.android.ralberix.entity.HallBtn
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.DetailPage
import com.belneno.android.ralberix.activity.ActivityDetailPageScreen as ListPage
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler as ErrorCallback
import com.belneno.android.ralberix.viewmodel.UserViewModel as HomeViewModel
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel as PageViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel as SharedViewModel
import com.belneno.android.ralberix.viewmodel.HallButtonFetcher
import com.belneno.android.ralberix.viewmodel.HallListViewModel as ShopViewModel

class DispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value other than 0 to 7 takes the else branch, which calls
     * ListPage.Screen.
     */
    @JvmField val caseIndex: Int
    /**
     * What each of the five slots holds depends on caseIndex. A value stored in the wrong slot for
     * its case fails with a ClassCastException at the cast in invoke, not at construction.
     */
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val owner: Any?
    @JvmField val arg: Any?
    @JvmField val scopeArg: Any?

    constructor(
        state: MutableState<*>?,
        callback: androidx.compose.runtime.internal.f?,
        owner: androidx.compose.ui.m_2?,
        arg: State<*>?,
        scopeArg: MutableState<*>?
    ) {
        // For case 4, callback is the content lambda and owner is the modifier shared by every
        // slot. arg is the state holding the main width, state receives the split bounds, and
        // scopeArg holds the extra width.
        this.caseIndex = 4
        this.state = state
        this.callback = callback
        this.owner = owner
        this.arg = arg
        this.scopeArg = scopeArg
    }

    constructor(
        owner: SettingActivity?,
        state: MutableState<*>?,
        arg: String?,
        scopeArg: E2.C_2?,
        callback: Function1<*, *>?,
        changedFlags: Int
    ) {
        // The slots are filled to match the argument order SettingContent receives in case 3.
        this.caseIndex = 3
        this.owner = owner
        this.state = state
        this.arg = arg
        this.scopeArg = scopeArg
        this.callback = callback
    }

    constructor(
        owner: HomeViewModel?,
        arg: ShopViewModel?,
        scopeArg: Context?,
        state: MutableState<*>?,
        callback: MutableState<*>?
    ) {
        // Case 7 uses owner as the view model whose loginDialogVisible flag it sets and arg as the
        // view model that launches the request. scopeArg is the context given to the result
        // handler.
        this.caseIndex = 7
        this.owner = owner
        this.arg = arg
        this.scopeArg = scopeArg
        this.state = state
        this.callback = callback
    }

    constructor(
        owner: Any?,
        arg: Any?,
        state: Any?,
        scopeArg: Any?,
        callback: Function<*>?,
        changedFlags: Int,
        caseIndex: Int
    ) {
        // Every case without its own constructor is built here, so the caller must pass the
        // caseIndex whose casts fit the given slots.
        this.caseIndex = caseIndex
        this.owner = owner
        this.arg = arg
        this.state = state
        this.scopeArg = scopeArg
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In every Composer case, p1 is the Composer and p2 is not read. The result of c_2.w with
        // a fixed number is passed as the last argument of the content call.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(3511)
                (owner as EnvironmentActivity).EnvironmentContent(
                    arg as Modifier,
                    state as MutableState<*>,
                    scopeArg as E2.C_2,
                    callback as androidx.compose.runtime.internal.f,
                    composer,
                    changed
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(3121)
                (owner as KeFuActivity).KeFuContent(
                    arg as String,
                    state as Function1<Any?, Unit>,
                    scopeArg as Function0<Unit>,
                    callback as Function0<Unit>,
                    composer,
                    changed
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // Unlike most cases, here state carries a plain String rather than a state holder,
                // so slot names do not describe their contents.
                val changed = androidx.compose.runtime.c_2.w(3457)
                (owner as OrderWebViewActivity).OrderWebViewContent(
                    arg as String,
                    state as String,
                    scopeArg as Function0<Unit>,
                    callback as Function0<Unit>,
                    composer,
                    changed
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(3127)
                (owner as SettingActivity).SettingContent(
                    state as MutableState<*>,
                    arg as String,
                    scopeArg as E2.C_2,
                    callback as Function1<Any?, Unit>,
                    composer,
                    changed
                )
                return Unit
            }
            4 -> {
                // Here p1 is the subcompose measure scope and p2 holds the incoming constraints.
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as P.a_2
                val looseConstraints = P.a_2.a(constraints.a, 0, Int.MAX_VALUE, 0, 0, 13)
                val mainPlaceable = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val mainSlot = SlotType.MainText
                val content = callback as androidx.compose.runtime.internal.f
                val modifier = owner as androidx.compose.ui.m_2
                // Every slot reuses the same content and modifier and differs only by this last
                // number: 2 for MainText, and 0 or 1 for the two SecondaryText cases.
                val mainContent = SlotContent(content, modifier, 2)
                mainPlaceable.element = (kotlin.collections.o_2.P(
                    scope.N(mainSlot, androidx.compose.runtime.internal.f(mainContent, -149616839, true))
                ) as Measurable).L(looseConstraints)
                val extraPlaceable = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val widthState = arg as State<*>
                // mainWidth is read from the state in arg, not from the placeable just measured.
                val mainWidth = (widthState.value as Number).toInt()
                val outerConstraints = constraints.a
                // This is P.a_2.h of the outer constraints. The same call is repeated below for
                // the gap, the bounds end and the width of the result.
                val maxWidth = P.a_2.h(outerConstraints)
                val boundsState = state as MutableState<Any?>
                val extraWidthState = scopeArg as MutableState<*>
                // When the main text fits, only the secondary slot is shown; otherwise the
                // secondary text is placed after it if there is room left.
                if (mainWidth <= maxWidth) {
                    // In this branch mainPlaceable is overwritten by the SecondaryText measurement
                    // under the outer constraints. boundsState is cleared to null so no split is
                    // published.
                    val secondarySlot = SlotType.SecondaryText
                    val secondaryContent = SlotContent(content, modifier, 0)
                    mainPlaceable.element = (kotlin.collections.o_2.P(
                        scope.N(secondarySlot, androidx.compose.runtime.internal.f(secondaryContent, -998018817, true))
                    ) as Measurable).L(outerConstraints)
                    boundsState.value = null
                } else {
                    // This is integer division: a value of 400 gives a gap of 100, and 403 also
                    // gives 100.
                    val gap = P.a_2.h(outerConstraints) / 4
                    val boundsStart = (widthState.value as Number).toInt() + gap
                    val boundsEnd = P.a_2.h(outerConstraints)
                    // The start is the stored main width plus the gap, and the end is the outer
                    // value. Both are published through state before any extra text is measured.
                    boundsState.value = SplitBounds(boundsStart, boundsEnd)
                    val currentWidth = (widthState.value as Number).toInt()
                    // offset adds the extra width, the main width and the gap. The extra slot is
                    // subcomposed only when the outer value minus offset is positive; otherwise
                    // extraPlaceable stays empty.
                    val offset = (extraWidthState.value as Number).toInt() + currentWidth + gap
                    if (P.a_2.h(outerConstraints) - offset > 0) {
                        val secondarySlot = SlotType.SecondaryText
                        val extraContent = SlotContent(content, modifier, 1)
                        val placeable: androidx.compose.ui.layout.X_2 = (kotlin.collections.o_2.P(
                            scope.N(secondarySlot, androidx.compose.runtime.internal.f(extraContent, -176208601, true))
                        ) as Measurable).L(looseConstraints)
                        // extraPlaceable receives n4.i_2 of the placeable and offset.
                        // SlotPlacement is given the ObjectRef itself, so it sees this value.
                        extraPlaceable.element = n4.i_2(placeable, offset)
                    }
                }
                // The layout width is the outer value, and the layout uses the e value of
                // whichever placeable mainPlaceable holds at this point.
                return androidx.compose.ui.layout.N0(
                    scope,
                    P.a_2.h(outerConstraints),
                    (mainPlaceable.element as androidx.compose.ui.layout.X_2).e,
                    SlotPlacement(mainPlaceable, extraPlaceable, extraWidthState, 0)
                )
            }
            5 -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(1)
                (owner as ListDialog).Content(
                    arg as String,
                    state as List<*>,
                    scopeArg as Function0<Unit>,
                    callback as Function2<Any?, Any?, Unit>,
                    composer,
                    changed
                )
                return Unit
            }
            // owner is the page view model and arg is the shared view model. The three Function0
            // values sit in state, scopeArg and callback.
            6 -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(3465)
                val pageViewModel = owner as PageViewModel
                DetailPage.Screen(
                    pageViewModel,
                    arg as SharedViewModel,
                    state as Function0<Unit>,
                    scopeArg as Function0<Unit>,
                    callback as Function0<Unit>,
                    composer,
                    changed
                )
                return Unit
            }
            7 -> {
                // p1 carries the shop info and p2 the activity. This case returns Unit on every
                // path.
                val info = p1 as ShopInfo
                val activity = p2 as ShopActivity
                // With no logged-in session no request is made; the login dialog flag on owner is
                // set instead.
                if (!Session.isLoggedIn()) {
                    (owner as HomeViewModel).loginDialogVisible.value = true
                } else {
                    val hallBtn: HallBtn? = activity.hallBtn
                    // A btnStats of 3 only shows titleTips, and only when it is non-empty. No
                    // request is started in that case.
                    if (hallBtn != null && hallBtn.btnStats == 3) {
                        val currentHallBtn: HallBtn? = activity.hallBtn
                        if (currentHallBtn != null) {
                            val titleTips = currentHallBtn.titleTips
                            if (titleTips != null && titleTips.length > 0) {
                                // The toast held in A_2.d is cancelled before the new one is
                                // stored there, so only the newest tip stays shown.
                                val previousToast: Toast? = kotlin.collections.A_2.d
                                previousToast?.cancel()
                                val toast: Toast? = Toast.makeText(Q1.c_2.p(), titleTips, Toast.LENGTH_SHORT)
                                kotlin.collections.A_2.d = toast
                                toast?.show()
                            }
                        }
                    } else {
                        // Null ids become empty strings, and the fetch is still sent with them.
                        val activityId = activity.activityId ?: ""
                        val rebateType = info.shopActivityRebateType ?: ""
                        val context = scopeArg as Context
                        // ActionCallback is built with the context, activity, info, both
                        // MutableStates and 7. It is handed to the fetch as the HallBtn result
                        // handler.
                        val resultCallback = ActionCallback(
                            context,
                            activity,
                            info,
                            state as MutableState<*>,
                            callback as MutableState<*>,
                            7
                        )
                        val shopViewModel = arg as ShopViewModel
                        // launchRequest receives the fetch as a suspend block, with
                        // ErrorCallback(12) as its second argument.
                        shopViewModel.launchRequest(
                            suspend { HallButtonFetcher.fetch(shopViewModel, activityId, rebateType, resultCallback as (HallBtn) -> Unit) },
                            ErrorCallback(12)
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = androidx.compose.runtime.c_2.w(27649)
                // In this case owner holds a String and state holds the shared view model.
                ListPage.Screen(
                    owner as String,
                    arg as Function1<Any?, Unit>,
                    state as SharedViewModel,
                    scopeArg as Function0<Unit>,
                    callback as Function0<Unit>,
                    composer,
                    changed
                )
                return Unit
            }
        }
    }
}
