/*
 * Logs each locating-state value from the view model and passes it on to the callback.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.flow.collectLatest

class PermissionStateObserver(
    private val viewModel: HallListViewModel,
    private val onPermissionStateChanged: (Boolean) -> Unit
) {
    suspend fun observe() {
        // This suspends until the flow ends, and a newer value cancels any unfinished handling of
        // the older one.
        viewModel.locatingStateFlow.collectLatest { permissionAvailable ->

            println("-------permissionAvailable is $permissionAvailable")

            // 通知外部处理逻辑
            onPermissionStateChanged(permissionAvailable)
        }
    }
}
