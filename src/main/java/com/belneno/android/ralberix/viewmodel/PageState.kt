package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList
import state.LoadState

/**
 * Paging state for one activity type; currentPage and hasMore decide whether another page is
 * requested, with pageSize defaulting to 15.
 */
data class PageState(
    val datas: PersistentList<*>?,
    @JvmField val loadState: LoadState,
    val currentActivityType: Int,
    val currentPage: Int,
    val pageSize: Int = 15,
    @JvmField val hasMore: Boolean
) {
    /** The Java callers' form without pageSize (BaseListViewModel2): pageSize takes its default. */
    constructor(datas: PersistentList<*>?, loadState: LoadState, currentActivityType: Int, currentPage: Int, hasMore: Boolean) :
        this(datas, loadState, currentActivityType, currentPage, 15, hasMore)

    override fun toString(): String =
        "MerchatActivityState(datas=$datas, loadState=$loadState, currentActivityType=$currentActivityType, currentPage=$currentPage, pageSize=$pageSize, hasMore=$hasMore)"

    companion object {
        /**
         * copy with a mask, as the compiled Java callers call it (datas, loadState, currentActivityType,
         * currentPage, hasMore): a set bit keeps the current value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: PageState, datas: PersistentList<*>?, loadState: LoadState?, currentActivityType: Int, currentPage: Int,
            hasMore: Boolean, mask: Int,
        ) = PageState(
            if (mask and 1 != 0) s.datas else datas,
            if (mask and 2 != 0 || loadState == null) s.loadState else loadState,
            if (mask and 4 != 0) s.currentActivityType else currentActivityType,
            if (mask and 8 != 0) s.currentPage else currentPage,
            if (mask and 16 != 0) s.pageSize else 0,
            if (mask and 32 != 0) s.hasMore else hasMore,
        )
    }
}

/**
 * The activity type of the paging state a view model holds (BaseListViewModel2.pageState, which
 * Kotlin callers such as MerchantActivity read as the Java field, a MutableState).
 */
val MutableState<*>.activityType: Int get() = (value as PageState).currentActivityType

/** The same read on the state itself. */
val PageState.activityType: Int get() = currentActivityType
