/*
 * Queues two tasks on the store view model through ViewModelTasks: first a StoreByIdTask for the
 * id, which may be null, then a StoreTask. Each task gets null as its last argument.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.StoreByIdTask
import com.belneno.android.ralberix.viewmodel.StoreTask
import com.belneno.android.ralberix.viewmodel.StoreViewModel
import com.belneno.android.ralberix.viewmodel.ViewModelTasks
import kotlinx.coroutines.CoroutineScope

/**
 * Starts both store requests of [storeViewModel], the first one for [id].
 */
class StoreRefreshCoroutine(
    private val storeViewModel: StoreViewModel,
    private val id: Int?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ViewModelTasks.launch(storeViewModel, StoreByIdTask(storeViewModel, id, null))
        ViewModelTasks.launch(storeViewModel, StoreTask(storeViewModel, null))
    }
}
