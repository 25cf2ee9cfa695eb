/*
 * Loads coupon pages by category on top of DefaultListViewModel's shared list state (stateFlow).
 * It exposes the coupon list as a StateFlow, the current page index as Compose state, and refresh
 * flags as replayed events. loadCoupons marks the list LOADING, takes nextPage(), and launches
 * CouponLoadAction with CouponErrorHandler. refresh and loadCouponSummary instead start from the
 * category list through CategoryListLambda. The default category is read from the coupon at
 * pageIndex, so pageIndex and the coupon list must stay in step.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

class CouponViewModel : DefaultListViewModel() {

    companion object{
        const val ZERO = 0

        /**
         * The compiled load call (ViewModelActionLambda 1): [loadCoupons] with [category], or with
         * its default category when bit 1 of [defaults] is set or no category is given.
         */
        @JvmStatic
        fun fetchCoupons(viewModel: CouponViewModel, category: String?, defaults: Int) {
            // Both branches go through loadCoupons, so its busy check still applies.
            if (category == null || defaults and 1 != 0) viewModel.loadCoupons() else viewModel.loadCoupons(category)
        }
    }

    /**
     * Publicly writable and starts empty, so getCategory returns "" until something fills it.
     */
    val mutableCoupons: MutableStateFlow<CouponWrapper> =
        MutableStateFlow(CouponWrapper(emptyList()))
    val coupons: StateFlow<CouponWrapper> = mutableCoupons.asStateFlow()

    /**
     * Used as an index into coupons' items, and refresh resets it to zero.
     */
    val pageIndex = mutableIntStateOf(ZERO)

    val isRefreshing = MutableStateFlow(false)

    /**
     * With replay 1, a new collector gets the latest flag. The extra buffer and DROP_OLDEST mean
     * emit never suspends; a slow collector loses older values.
     */
    val events = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventsFlow = events.asSharedFlow()

    /**
     * The default category is computed at each call from the current pageIndex and coupons.
     */
    fun loadCoupons(category: String = getCategory()) {
        // Snapshot taken before the LOADING update, so CouponLoadAction receives the state as it
        // was before this load.
        val currentState = stateFlow.value

        Log.i(logTag, "coupon: currentState.loadState = ${currentState.loadState}, currentState.hasMore = ${currentState.hasMore}")
        // Returning here leaves the state and the page counter untouched.
        if (isBusy()) {
            return
        }

        stateFlow.update{
            it.copy(loadState = LoadState.LOADING)
        }

        val page = nextPage()
        launchTracked(
            CouponLoadAction(this@CouponViewModel, page, currentState, "", "", category),CouponErrorHandler(this@CouponViewModel,  6))
    }

    private fun getCategory(): String {
        // Bounds-checked: with pageIndex 2 and two items, the result is "". A coupon with a null
        // category also gives "".
        return if (pageIndex.intValue < coupons.value.items.size) {
            coupons.value.items[pageIndex.intValue].category ?: ""
        } else {
            ""
        }
    }
    /**
     * Pointing the index back at the first entry before reloading makes the next default category
     * come from the first coupon.
     */
    fun refresh(){
        isRefreshing.value = false
        pageIndex.intValue = ZERO
        launchWithErrorHandler {
            CategoryListLambda(this).fetch()
        }
    }

    /**
     * The start-up coupon load (ActionFunction 0): the category list (listCategory) through
     * CategoryListLambda, which fills [coupons] and loads the first category; failures go to
     * CallbackAdapter 6.
     */
    fun loadCouponSummary() {
        launchTracked({ CategoryListLambda(this).fetch() }, { CallbackAdapter(this, 6).invoke(it) })
    }

    /**
     * Launched in viewModelScope, so the emit ends when the ViewModel is cleared.
     */
    fun emitRefreshing(toRefresh: Boolean) {
        viewModelScope.launch {
            events.emit(toRefresh)
        }
    }
}
