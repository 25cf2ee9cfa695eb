package com.belneno.android.ralberix.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without autoGenerate, rows left at the default id 0 share one key; status defaults to 0.
 */
@Entity
data class OrderUrgeStatus(@PrimaryKey
                           val id: Int = 0,
                           val orderNum: String,
                           val status: Int = 0)
