package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.entity.FreezeMoney as WithdrawInfo
import com.belneno.android.ralberix.entity.WithdrawInfoConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WithdrawViewModel : ApiViewModel() {
    val configState = mutableStateOf<WithdrawInfo?>(null)
    val withdrawConfigState = mutableStateOf<WithdrawInfoConfig?>(null)
    val mutableItems = MutableStateFlow(PendingWithdrawalWrapper(items = emptyList()))
    private val items: StateFlow<PendingWithdrawalWrapper> = mutableItems.asStateFlow()
    @JvmField val countState = mutableIntStateOf(0)

    /** The pending WeChat payouts (WithdrawPageKt reads it as pendingWithdrawal). */
    val pendingWithdrawal: StateFlow<PendingWithdrawalWrapper> get() = items

    /** The withdraw config state under the name WithdrawPageKt reads. */
    val withdrawConfig: MutableState<WithdrawInfoConfig?> get() = withdrawConfigState

    /** Selected payout channel (-1 none, 0 Alipay, 1 WeChat), kept in countState. */
    var count: Int
        @JvmName("countValue") get() = countState.intValue
        set(value) {
            countState.intValue = value
        }

    fun loadCollectionOrders(callback: (Int) -> Unit) {
        launchWithErrorHandler(block = LoadCollectionOrders(this, callback)::run)
    }

    // The names the withdraw page's event subscribers and resume observer call
    // (HomeEventSubscriber, OrderEventSubscriber, LifecycleResumeObserver, ProfitPageObserver):
    // the pending-order load and the dismissal below, each reporting the remaining count.
    fun launchWithCallback(callback: (Int) -> Any?) = loadCollectionOrders { callback(it) }

    fun dismissItem(callback: (Int) -> Any?) = dismiss { callback(it) }

    fun freezeMoney() {
        launchWithErrorHandler(block = FreezeMoneyLoader(this)::load)
    }

    fun getItems(): StateFlow<PendingWithdrawalWrapper> = items

    fun getCount(): Int = countState.intValue

    /**
     * Removes the first pending item and reports how many remain, so callers can stop showing
     * dialogs at zero.
     */
    fun dismiss(callback: (Int) -> Unit) {
        if (mutableItems.value.items.size > 1) {
            val newList = items.value.items.subList(1, items.value.items.size)
            mutableItems.update { it.copy(items = newList) }
        } else {
            // With one item or none, the list becomes empty, so calling this on an empty list is
            // harmless.
            mutableItems.update { it.copy(items = emptyList()) }
        }
        callback.invoke(mutableItems.value.items.size)
    }

    /**
     * The dollar signs are escaped so the log tag keeps them literally rather than treating them
     * as a template.
     */
    val tag = "\$\$\$WithDrawViewModel\$\$\$"
}
