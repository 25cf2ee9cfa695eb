/*
 * Runs an order card's main action by building a new OrderAction for the context and order and
 * invoking it at once; nothing is kept between calls.
 */
package com.belneno.android.ralberix.common

import android.content.Context
import com.belneno.android.ralberix.OrderAction
import com.belneno.android.ralberix.entity.Order

/**
 * The order card's main button (any status but cancelled or expired): opens the order's activity
 * detail, where its next step is taken; this is [OrderAction]'s (Context, Order) mode.
 */
fun openOrderAction(context: Context, order: Order) {
    OrderAction(context, order).invoke()
}
