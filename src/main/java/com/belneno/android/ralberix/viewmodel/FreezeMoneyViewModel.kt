/*
 * Holds the withdraw page's Compose state. loadFreezeMoney launches getFreezeMoney and writes its
 * data into freezeMoney on the main dispatcher. The three selected states hold the return order
 * the user picked.
 */
package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.entity.FreezeMoney

/**
 * The withdraw page's data model (ExtractActivity.getDataViewModel()): the frozen amount
 * (getFreezeMoney) shown above the refund list, and the refund row the user picked.
 */
class FreezeMoneyViewModel : ApiViewModel() {
    /** The frozen balance; null until loaded. */
    val freezeMoney: MutableState<FreezeMoney?> = mutableStateOf(null)

    /** The picked return order's id, pay type and money (DispatchLambda kind 6). */
    val selectedId = mutableIntStateOf(0)
    val selectedPayType = mutableStateOf("")
    val selectedMoney = mutableDoubleStateOf(0.0)

    /** Loads the frozen amount. */
    fun loadFreezeMoney() {
        launch({
            val result = api.getFreezeMoney()
            // On a failed result, or on a thrown failure passed to the empty handler, freezeMoney
            // keeps its previous value.
            if (result.isSuccess) {
                runOnMainDispatcher { freezeMoney.value = result.data }
            }
        }, {})
    }

    /**
     * refresh and reload both simply run loadFreezeMoney again.
     */
    fun refresh() = loadFreezeMoney()

    fun reload() = loadFreezeMoney()
}
