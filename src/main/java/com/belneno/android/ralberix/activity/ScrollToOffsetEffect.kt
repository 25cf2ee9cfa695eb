/*
 * Suspending effect that hands the saved scroll offset to the list state once the customer-service
 * screen has messages.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.lazy.f

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.belneno.android.ralberix.viewmodel.CustomerService

class ScrollToOffsetEffect(
    private val listState: LazyListState,
    private val uiState: State<CustomerService>,
    private val scrollOffset: MutableIntState
) {
    suspend operator fun invoke() {

        // With no messages the call returns without touching the list.
        if (uiState.value.messages.isNotEmpty()) {
            listState.f(scrollOffset.intValue)
        }
    }
}
