/*
 * Handles a type selection in two steps. The two-argument constructor builds kind 0, which hands
 * DualModeDialog a kind 1 instance as its callback. That instance launches OperateTypeRequest
 * through ApiViewModel with the chosen string. Kind 1 and the other kinds differ only in the code
 * given to NavigationActionHandler, 5 versus 6.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import com.belneno.android.ralberix.dialog.DualModeDialog
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.OperateTypeRequest
import com.belneno.android.ralberix.NavigationActionHandler

/**
 * kind 0: opens [DualModeDialog] when the selected type is 3.
 * kind 1 and others: starts a request for the type chosen in the dialog.
 */
class DialogTriggerLambda : Function1<Any?, Unit> {

    val kind: Int
    val context: Context
    val viewModel: HallListViewModel

    constructor(context: Context, viewModel: HallListViewModel) {
        this.kind = 0
        this.context = context
        this.viewModel = viewModel
    }

    constructor(viewModel: HallListViewModel, context: Context, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.context = context
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // p1 is cast unchecked. Kind 0 needs an Int and throws ClassCastException on anything
            // else, null included. The other kinds need a String.
            0 -> if ((p1 as Int) == 3) {
                // The nested instance reuses this context and viewModel, so the request runs on
                // the view model that opened the dialog.
                DualModeDialog(context, DialogTriggerLambda(viewModel, context, 1)).show()
            }
            1 -> {
                val chooseType = p1 as String
                ApiViewModel.launch(
                    viewModel,
                    OperateTypeRequest(viewModel, chooseType, NavigationActionHandler(context, 5), null)
                )
            }
            else -> {
                val chooseType = p1 as String
                ApiViewModel.launch(
                    viewModel,
                    OperateTypeRequest(viewModel, chooseType, NavigationActionHandler(context, 6), null)
                )
            }
        }
    }
}
