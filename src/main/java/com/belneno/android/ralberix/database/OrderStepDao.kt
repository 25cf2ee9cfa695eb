/*
 * Room access interface for the order_step_status table, whose rows are looked up by orderId.
 * getAll returns a Flow that emits again when the table changes. The suspend methods insert rows,
 * update them, set finishedIndex, query one row and delete rows.
 */
package com.belneno.android.ralberix.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belneno.android.ralberix.entity.OrderStepStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderStepDao {
    //获取所有步骤
    @Query("select * from order_step_status")
    fun getAll(): Flow<List<OrderStepStatus>?>

    @Update
    suspend fun updateStatus(orderSetp: OrderStepStatus)

    /**
     * Sets finishedIndex on every row with this orderId. When no row matches, nothing happens and
     * no row is created.
     */
    @Query("UPDATE order_step_status SET finishedIndex = :step WHERE orderId = :orderId")
    suspend fun updateStep(orderId: String, step: Int)

    @Query("DELETE FROM order_step_status WHERE orderId=:orderId")
    suspend fun deleteByOrderId(orderId: String)

    @Insert
    suspend fun insert(status: OrderStepStatus)

    /** The step row of one order (queried by orderId), or null when the order has none yet. */
    @Query("select * from order_step_status where orderId = :id")
    suspend fun queryById(id: String): OrderStepStatus?

}
