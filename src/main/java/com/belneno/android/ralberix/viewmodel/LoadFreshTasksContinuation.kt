/*
 * Fetches all fresh tasks and, on the main thread, replaces the view model's stateList with them;
 * a failed or null result leaves the list untouched.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

internal class LoadFreshTasksContinuation(private val viewModel: WeChatMoneyViewModel) {

    suspend fun invoke() {
        val result = viewModel.api.listAllFreshTask()
        viewModel.runOnMain {
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    viewModel.stateList.clear()
                    viewModel.stateList.addAll(data)
                }
            }
        }
    }
}
