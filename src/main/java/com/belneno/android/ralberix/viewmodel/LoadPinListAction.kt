package com.belneno.android.ralberix.viewmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads the sort rule list and marks it as loaded only when the request succeeds.
 */
class LoadPinListAction(private val viewModel: FilterViewModel) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: FilterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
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
