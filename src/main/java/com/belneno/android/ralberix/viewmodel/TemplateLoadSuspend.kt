/*
 * Fetches the list from getTemplate and passes the result to DeferredAction on the main
 * dispatcher. The companion handler stores the list in _selectedShopList and, if a current store
 * is already chosen, fills from its first entry; otherwise it toasts the error message.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import common.AppHelper
import kotlin.collections.A_2
import network.ApiResult

class TemplateLoadSuspend(
    private val viewModel: DiscountPlanViewModel,
) {
    companion object {
        fun handleTemplateResult(result: ApiResult<*>, viewModel: DiscountPlanViewModel) {
            if (result.isSuccess) {
                viewModel._selectedShopList.value = result.data as List<AcitivtyFangAn>?
                if (viewModel.uiState.value.currentStore != null) {
                    val list = viewModel.getSelectedShopList()
                    if (list?.isNotEmpty() == true) {
                        viewModel.fillFromActivity(list[0], viewModel.uiState.value.currentStore!!)
                    }
                }
            } else {
                A_2.d?.cancel()
                A_2.d = Toast.makeText(
                    AppHelper.appContext(),
                    result.message.toString(), Toast.LENGTH_SHORT
                )
                A_2.d?.show()
            }
        }
    }

        suspend operator fun invoke() {
            val api = viewModel.api as ServiceAPI
            val result = api.getTemplate()
            viewModel.runOnMainDispatcher { DeferredAction(25, result, viewModel)() }
        }
    }
