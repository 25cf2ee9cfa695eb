package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ReturnOrder

/**
 * Requests the page number currently held in the list state, so the caller advances the page
 * before calling.
 */
suspend fun FormStateViewModel.loadReturnOrdersSuspend() = api.getReturnOrder(
    pageSize().toString(),
    (listData.value as PullUpListState).page.toString()
)
