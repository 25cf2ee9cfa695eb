package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ReturnOrder

/**
 * Requests the next page ("current", one past the page the list state holds), in pages of the
 * list's size.
 */
suspend fun FormStateViewModel.loadReturnOrdersSuspend() = api.getReturnOrder(
    nextPage().toString(),
    pageSize().toString()
)
