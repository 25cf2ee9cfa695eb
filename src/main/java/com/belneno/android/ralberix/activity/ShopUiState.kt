/*
 * Maps a StoresState onto the three states the store pop-up button shows, with a name getter that
 * never returns null.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.viewmodel.StoresState
import state.LoadState

/** A store of the store pop-up: the store list entries of [StoresState]. */
typealias ShopResponseData = PlateformStore

/** The store's name as the pop-up shows it. */
val ShopResponseData.storeName: String get() = name ?: ""

/** The stores the pop-up lists. */
class ShopResponse(@JvmField val list: List<ShopResponseData>)

/**
 * What the store pop-up button shows, read from the stores state its callers pass: the store list
 * once loaded, an error, or loading.
 */
sealed class ShopUiState {
    class Success(@JvmField val response: ShopResponse) : ShopUiState()
    object Error : ShopUiState()
    object Loading : ShopUiState()

    companion object {
        @JvmStatic
        fun of(state: StoresState): ShopUiState = when {
            // An error wins even when a list was already loaded.
            state.loadState == LoadState.ERROR -> Error
            // Loading shows only before the first page arrives. A reload with a list present stays
            // Success, and a null list outside loading becomes an empty Success.
            state.loadState == LoadState.LOADING && state.storePlateFormList == null -> Loading
            else -> Success(ShopResponse(state.storePlateFormList ?: emptyList()))
        }
    }
}
