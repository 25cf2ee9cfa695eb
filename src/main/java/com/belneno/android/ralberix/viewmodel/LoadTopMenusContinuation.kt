/*
 * Loads two menu levels in sequence: getAllTopMenu with "1" fills menuList and then with "2" fills
 * secondMenuList, each replaced on the main thread. The second request starts after the first
 * returns, whether or not the first succeeded.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

internal class LoadTopMenusContinuation(private val viewModel: HallListViewModel) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: HallListViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    override suspend fun invoke() {
        val result = viewModel.api.getAllTopMenu("1")
        if (result.isSuccess) {
            viewModel.runOnMain {
                // A null or empty result keeps the previous entries, so the !! on the next line
                // cannot meet null.
                if (!result.data.isNullOrEmpty()) {
                    viewModel.menuList.clear()
                    viewModel.menuList.addAll(result.data!!)
                    println("----menuList size is ${viewModel.menuList.size}")
                }
            }
        }
        
        val result1 = viewModel.api.getAllTopMenu("2")
        if (result1.isSuccess) {
            viewModel.runOnMain {
                if (!result1.data.isNullOrEmpty()) {
                    viewModel.secondMenuList.clear()
                    viewModel.secondMenuList.addAll(result1.data!!)
                    println("----menuList1 size is ${viewModel.secondMenuList.size}")
                }
            }
        }
    }
}
