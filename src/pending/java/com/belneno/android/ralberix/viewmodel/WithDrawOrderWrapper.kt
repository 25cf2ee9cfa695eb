package com.belneno.android.ralberix.viewmodel

/**
 * Carries only the page just fetched, not the accumulated list.
 */
data class WithDrawOrderWrapper(val items: List<WithdrawOrderDto>)
