/*
 * Opens a Room order-step database, builds the repository field from its DAO, and closes the
 * database when the view model is cleared.
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Application
import androidx.compose.ui.scrollcapture.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.database.OrderStepDatabase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class OrderStatusViewModel(application: Application) : ViewModel() {
    val repository: n_2
    private val database: OrderStepDatabase
    init {
        val builder = Room.databaseBuilder(APP.instance.appContext(), OrderStepDatabase::class.java, "OrderStepDatabase")
        database = builder.build()
        val orderStepDao = database.getOrderStepDao()
        repository = n_2(orderStepDao)

        // The all-steps flow is shared in viewModelScope, stays active for five seconds after its
        // last subscriber leaves, and starts as an empty list.
        orderStepDao.getAll()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    override fun onCleared() {
        // Closing here ties the database to this view model's lifetime, and each new instance
        // opens its own database in init.
        database.close()
        super.onCleared()
    }

}
