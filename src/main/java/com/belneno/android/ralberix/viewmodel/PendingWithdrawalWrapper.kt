package com.belneno.android.ralberix.viewmodel

data class PendingWithdrawalWrapper(val items: List<Any>)
