/*
 * Room entity in table order_urge_status that stores an order number and an integer status; the
 * primary key id is not generated and defaults to 0.
 */
package com.belneno.android.ralberix.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_urge_status")
data class OrderUrgeStatus(@PrimaryKey
                           val id: Int = 0,
                           val orderNum: String,
                           val status: Int = 0)
