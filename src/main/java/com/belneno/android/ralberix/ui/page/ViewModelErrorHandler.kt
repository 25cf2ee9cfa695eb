/*
 * Routes a value from a StoreManageViewModel callback to one of several state updates, chosen by
 * the eventId fixed at construction. Events 0 to 3 reset paging and reload, and event 4 marks the
 * page as errored. Event 5 and any other id show a failure toast and mark store or manager-shop
 * loading as errored.
 */
package com.belneno.android.ralberix.ui.page

import android.widget.Toast
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import app.util.AppContextHolder
import kotlin.collections.A_2
import loadstate.PageInfo

internal class ViewModelErrorHandler(
    private val viewModel: StoreManageViewModel,
    private val eventId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the type it expects, so a caller that passes another type gets a
        // ClassCastException.
        when (eventId) {
            0 -> {
                p1 as ShopActivityQuota
                viewModel.resetPageState()
                // The selected store is set after resetPageState and before loadNextPage(true)
                // starts the reload.
                viewModel.storeInfoState.value = viewModel.getStoreInfoState().copy(
                    currentSelectedStore = p1,
                )
                viewModel.loadNextPage(true)
            }

            1 -> {
                p1 as PayInfo
                viewModel.resetPageState()
                viewModel.loadNextPage(true)
            }

            2 -> {
                p1 as PayInfo
                viewModel.resetPageState()
                viewModel.loadNextPage(true)
            }

            3 -> {
                p1 as PayInfo
                viewModel.resetPageState()
                viewModel.loadNextPage(true)
            }

            4 -> {
                p1 as Exception
                viewModel.pageState.value = viewModel.getPageState().copy(loadState = PageInfo.ERROR)
            }

            5 -> {
                p1 as Exception
                // The previous toast kept in A_2.d is cancelled before the new one replaces it, so
                // only the latest failure toast remains.
                A_2.d?.cancel()

                A_2.d = Toast.makeText(
                    AppContextHolder.appContext,
                    "获取数据失败",
                    Toast.LENGTH_SHORT,
                )
                A_2.d?.show()
                viewModel.storeInfoState.value = viewModel.getStoreInfoState().copy(merchantError = PageInfo.ERROR)
            }

            else -> {
                // Any eventId outside 0 to 5, for example 6, lands here and sets
                // managerShopInfoState's loading state to ERROR.
                p1 as Exception
                A_2.d?.cancel()

                A_2.d = Toast.makeText(
                    AppContextHolder.appContext,
                    "获取数据失败",
                    Toast.LENGTH_SHORT,
                )
                A_2.d?.show()
                viewModel.managerShopInfoState.value = viewModel.getManagerShopInfoState().copy(
                    loadingState = PageInfo.ERROR,
                )
            }
        }
    }
}
