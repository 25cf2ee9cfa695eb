/*
 * Room entity in table order_step_status that links an order id to a finished index; the primary
 * key id is not generated, so rows left at the default id of 0 collide.
 */
package com.belneno.android.ralberix.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_step_status")
data class OrderStepStatus(@PrimaryKey
                           val id: Int = 0,
                           val orderId: String,
                           val finishedIndex: Int = 0)
