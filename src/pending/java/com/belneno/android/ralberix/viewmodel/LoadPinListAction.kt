package com.belneno.android.ralberix.viewmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads the sort rule list and marks it as loaded only when the request succeeds.
 */
class LoadPinListAction(private val viewModel: FilterViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.api.getPinLei()
        if (response.isSuccess) {
            // A successful response with null data still replaces the sort rules, with an empty
            // list.
            val pinData = response.data?.toPersistentList()
            viewModel.filterHolder.value = viewModel.filter.copy(
                sortRule = pinData ?: persistentListOf()
            )
            // Set only on success, so a failed call leaves the flag unchanged.
            viewModel.pinLoaded = true
        }
    }
}
