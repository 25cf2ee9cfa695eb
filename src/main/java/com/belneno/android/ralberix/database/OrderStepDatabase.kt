/*
 * Room database at schema version 1 holding only the OrderStepStatus table, and handing out its
 * DAO.
 */
package com.belneno.android.ralberix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belneno.android.ralberix.entity.OrderStepStatus

@Database(entities = [OrderStepStatus::class], version = 1)
abstract class OrderStepDatabase : RoomDatabase() {
    abstract fun getOrderStepDao(): OrderStepDao
}
