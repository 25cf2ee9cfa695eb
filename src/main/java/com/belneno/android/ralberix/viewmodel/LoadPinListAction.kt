package com.belneno.android.ralberix.viewmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads the store classes (pin list) into the filter's storeClassify and marks them as loaded only
 * when the request succeeds.
 */
class LoadPinListAction(private val viewModel: FilterViewModel) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: FilterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
        val response = viewModel.api.getPinLei()
        if (response.isSuccess) {
            // A successful response with null data still replaces the store classes, with an empty
            // list.
            val pinData = response.data?.toPersistentList()
            viewModel.filterHolder.value = viewModel.filter.copy(
                storeClassify = pinData ?: persistentListOf()
            )
            // Set only on success, so a failed call leaves the flag unchanged.
            viewModel.pinLoaded = true
        }
    }
}
