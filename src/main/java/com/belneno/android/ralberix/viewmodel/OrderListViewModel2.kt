package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.compose.ui.scrollcapture.n_2
import androidx.room.Room
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.database.OrderUrgeDatabase
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import kotlin.collections.A_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import state.LoadState
import util.LogUtil2

/**
 * Paged order list: one PullUpListState per status tab, kept in tabStates, with the last status
 * and keyword remembered.
 */
class OrderListViewModel2 : BaseListViewModel() {
    var currentStatus: String? = null
    private var currentKeyword: String? = null

    val statisticsState: MutableStateFlow<OrderStatistics> = MutableStateFlow(OrderStatistics())
    val statistics = statisticsState.asStateFlow()
    val tabStates = mutableMapOf<String, MutableStateFlow<PullUpListState>>()

    /** The order whose detail sheet is open (selectOrder). */
    val selectedOrder = MutableStateFlow<com.belneno.android.ralberix.entity.Order?>(null)

    val itemsState = MutableStateFlow(OrderProcessWrapper(emptyList()))
    val items = itemsState.asStateFlow()

    private val defaultState = MutableStateFlow(OrderUrgeWrapper(emptyList()))
    private val defaultUiState = defaultState.asStateFlow()

    /** The urge records of the local order urge database (loadUrgeStatusSuspend fills it). */
    val urgeState = MutableStateFlow(UrgeState(emptyList()))

    // Wraps the DAO of the local order urge database
    val orderUrgeDao = n_2(Room.databaseBuilder(APP.context, OrderUrgeDatabase::class.java, "OrderUrgeDatabase").build().getOrderUrgeDao())

    /**
     * Busy while any load is in flight or once the last page came back empty, so pull-up loading
     * stops.
     */
    override fun isBusy() = stateFlow.value.loadState !== LoadState.IDLE || !stateFlow.value.hasMore

    override fun nextPage() = stateFlow.value.currentPage + 1

    /** Loads the order statistics (the mine page's user-data effect). */
    fun loadBaomingData() = launchWithErrorHandler(BaomingLoadTask(this))

    /** The orders the home screen shows in turn (HomeScreen's OrderList). */
    val getRealTimeList_type: StateFlow<OrderUrgeWrapper> get() = defaultUiState

    /**
     * Seconds left until the order's step deadline: only a status-1 order with a stepEndTime
     * ("yyyy-MM-dd HH:mm:ss") counts down; a passed deadline or any other order gives 0.
     */
    fun remainingSeconds(order: Order): Int {
        val stepEndTime = if (order.status == 1) order.stepEndTime else null
        if (stepEndTime == null) return 0
        val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val now = java.time.LocalDateTime.now().toEpochSecond(java.time.ZoneOffset.UTC)
        val end = java.time.LocalDateTime.parse(stepEndTime, formatter).toEpochSecond(java.time.ZoneOffset.UTC)
        return (end - now).toInt().coerceAtLeast(0)
    }

    fun getDefaultUiState(): StateFlow<OrderUrgeWrapper> {
        return defaultUiState
    }

    fun getUiState(status: String): MutableStateFlow<PullUpListState> {
        LogUtil2.w("-------getUiState tabStates size is ${tabStates.size}")

        // Each status gets its own state flow, created on first request and reused afterwards.
        return tabStates.getOrPut(status) {
            MutableStateFlow(PullUpListState())
        }
    }

    fun loadPage(refresh: Boolean, uiState: MutableStateFlow<PullUpListState>, status: String, keyword: String) {
        Log.i(logTag, "order: status = $status, lastStatus = $currentStatus, keyword = $keyword, lastKeyword = $currentKeyword")
        // A new status or keyword starts paging again from the top; the same pair keeps the
        // current page.
        if (status != currentStatus || keyword != currentKeyword) {
            resetState(uiState)
        }
        currentStatus = status
        currentKeyword = keyword

        val fetch: suspend (Int) -> Unit = { nextPage ->
            val ret = api.orders(status, (refresh || keyword.isNotEmpty()).toString(), nextPage.toString(), "15", keyword)
            if (ret.isSuccess) {
                val newItems = ret.data?.rows ?: emptyList()

                uiState.update { it.copy(
                    items = if (nextPage == 1) newItems else it.items + newItems,
                    loadState = if (newItems.isEmpty()) LoadState.NO_MORE else LoadState.IDLE,
                    hasMore = newItems.isNotEmpty(),
                    currentPage = nextPage
                )}
            } else {
                // A failed response resets currentPage to 0 and stops further paging until the
                // state is reset.
                uiState.update { it.copy(loadState = LoadState.ERROR, hasMore = false, currentPage = 0) }
            }
        }

        val currentState = uiState.value
        Log.i(logTag, "load: ------currentState.loadState = ${currentState.loadState}, currentState.hasMore = ${currentState.hasMore}")
        // Skips the request while one is loading, or when no pages remain unless it refreshes, so
        // duplicate pulls are ignored.
        if (currentState.loadState !== LoadState.LOADING && (refresh || currentState.hasMore)) {
            Log.i(logTag, "load: currentState.loadState = ${currentState.loadState}, currentState.hasMore = ${currentState.hasMore}")
            uiState.update { it.copy(loadState = LoadState.LOADING) }
            // Refresh always requests page 1; otherwise the page after the last one loaded, e.g. 3
            // after 2.
            val nextPage = if (!refresh) 1 + currentState.currentPage else 1

            launchTracked({
                fetch(nextPage)
            }, onError = { _ ->
                uiState.update { it.copy(loadState = LoadState.ERROR) }
            })
        }
    }

    fun changeStatus(status: String) {
        Log.i(logTag, "order: status = $status, lastStatus = $currentStatus, keyword = , lastKeyword = $currentKeyword")
        // The keyword is cleared here, so any earlier keyword forces a reset even when the status
        // matches.
        if (status != currentStatus || "" != currentKeyword) {
            resetState()
        }
        currentStatus = status
        currentKeyword = ""

        loadOrders { nextPage -> api.orders(status, "false", nextPage.toString(), "15", "") }
    }

    fun confirmOrder(orderId: String, onSuccess: () -> Unit) {
        launchTracked({
            val ret = api.confirmOrder(orderId)
            Log.i(logTag, " ----------confirmOrder: ret = $ret")
            if (ret.isSuccess) {
                onSuccess()
                // Urge runs only after a successful confirm; its failure toasts a message but does
                // not undo onSuccess.
                val urgeRet = api.urge()
                Log.i(logTag, " ----------urge: ret = $urgeRet")
                if (!urgeRet.isSuccess) {
                    urgeRet.message?.let {
                        A_2.d?.cancel()
                        A_2.d = Toast.makeText(APP.context, it, Toast.LENGTH_SHORT)
                        A_2.d?.show()
                    }
                }
            }
        }, onError = ErrorToastHandler(20))
    }

    /** The compiled callers reach confirmOrder through the class (OrderListViewModel2.confirmOrder(vm, ..)). */
    companion object

    // Puts the tab back to its first page, ready to load again
    fun resetState(stateFlow: MutableStateFlow<PullUpListState>) {
        // currentPage is set to 0, so loadPage then asks for page 1 and replaces the items.
        stateFlow.update { it.copy(loadState = LoadState.IDLE, hasMore = true, currentPage = 0) }
    }
}
