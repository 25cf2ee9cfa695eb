/*
 * Room access interface for order_urge_status, where orderNum holds the order id and status holds
 * a count. Rows are written with insert-or-replace and removed by order.
 */
package com.belneno.android.ralberix.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.belneno.android.ralberix.entity.OrderUrgeStatus

@Dao
interface OrderUrgeDao {
    //获取所有催单记录
    @Query("select * from order_urge_status")
    fun getAll(): ArrayList<OrderUrgeStatus>

    @Update
    suspend fun updateStatus(orderSetp: OrderUrgeStatus)

    @Query("DELETE FROM order_urge_status WHERE orderNum=:orderId")
    suspend fun deleteByOrderId(orderId: String)

    /**
     * "insert or replace" swaps out a row that conflicts on a key or unique column instead of
     * failing. The count argument is stored in the status column.
     */
    @Query("insert or replace into order_urge_status (orderNum,status) values(:orderId,:count)")
    suspend fun insertUrge(orderId: String, count: Int)

}
