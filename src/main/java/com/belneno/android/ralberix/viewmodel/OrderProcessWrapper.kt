/*
 * Wraps a list of order processes in one immutable value.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.OrderProcess

data class OrderProcessWrapper(val processes: List<OrderProcess>)
