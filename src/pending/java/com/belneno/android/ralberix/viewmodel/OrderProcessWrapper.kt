package com.belneno.android.ralberix.viewmodel

/**
 * Data class, so two wrappers are equal when their item lists are equal.
 */
data class OrderProcessWrapper(val items: List<OrderProcess>)
