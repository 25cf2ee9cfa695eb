/*
 * Wraps a list of orders in one immutable value.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.Order

data class OrderUrgeWrapper(val items: List<Order>)
