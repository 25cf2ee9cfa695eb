/*
 * Deletes the current store through the API and shows the result as a toast on the main
 * dispatcher, calling onSuccess only when the deletion succeeded.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2

internal class StoreDeleteTask(
    private val viewModel: StoreInfoViewModel,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        // With no store info loaded, the id falls back to 0 and the request is still sent.
        viewModel.api.deleteStore(viewModel.getStoreInfo()?.userShopId ?: 0).let {
            if (it.isSuccess())
                viewModel.runOnMainDispatcher {
                    // Replace any toast still on screen with the new one
                    A_2.d?.cancel()
                    val toast = Toast.makeText(APP.instance, "删除成功", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                    onSuccess()
                }
            else
                viewModel.runOnMainDispatcher {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(APP.instance, it.message ?: "", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                }
        }
    }
}
