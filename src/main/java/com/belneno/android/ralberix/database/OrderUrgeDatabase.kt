/*
 * Room database at schema version 1 holding only the OrderUrgeStatus table, and handing out its
 * DAO.
 */
package com.belneno.android.ralberix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belneno.android.ralberix.entity.OrderUrgeStatus

@Database(entities = [OrderUrgeStatus::class], version = 1)
abstract class OrderUrgeDatabase : RoomDatabase() {
    abstract fun getOrderUrgeDao(): OrderUrgeDao
}
