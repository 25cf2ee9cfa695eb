/*
 * Represents a search outcome as idle, a list of matching ShopInfo results, or no result.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

sealed class SearchUiState : Serializable {
    object Idle : SearchUiState()
    data class Success(val results: List<ShopInfo>) : SearchUiState()
    object NoResult : SearchUiState()
}
