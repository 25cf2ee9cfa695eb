/*
 * Two-mode store action, where constructor argument order picks the mode. Mode 0 saves the edited
 * name into the view model's storeInfo state and closes the dialog. Mode 1 either reuses the same
 * name state and dialog flag to show a warning, or launches StoreRequestCoroutine. The two modes
 * therefore share nameState and showDialog.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel
import com.belneno.android.ralberix.viewmodel.StoreRequestCoroutine

class StoreSaveAction private constructor(
    private val mode: Int,
    private val context: Context,
    private val viewModel: StoreInfoViewModel,
    private val nameState: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Context-first argument order builds the save action, mode 0.
     */
    constructor(
        context: Context,
        viewModel: StoreInfoViewModel,
        nameState: MutableState<String>,
        showDialog: MutableState<Boolean>
    ) : this(0, context, viewModel, nameState, showDialog)

    /**
     * Context-last argument order builds the request action, mode 1.
     */
    constructor(
        viewModel: StoreInfoViewModel,
        nameState: MutableState<String>,
        showDialog: MutableState<Boolean>,
        context: Context
    ) : this(1, context, viewModel, nameState, showDialog)

    override fun invoke() {
        when (mode) {
            0 -> {
                // An empty name shows a toast and leaves the dialog open.
                if (nameState.value.isEmpty()) {
                    Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // If getStoreInfo returns null, storeInfo is set to null rather than keeping an
                // old value.
                viewModel.storeInfo.value = viewModel.getStoreInfo()?.copy(name = nameState.value)
                showDialog.value = false
            }
            else -> {
                // A null store info or a null count counts as 0, so the request is launched.
                if((viewModel.getStoreInfo()?.count ?:0)>0){
                    // The warning text replaces whatever name nameState held, and the dialog is
                    // reopened to show it.
                    nameState.value = "修改店铺您需要确保当前店铺无在架活动"
                    showDialog.value = true
                }else{
                    // The request runs through the view model's tracked launcher;
                    // CallbackDispatcher(10) is passed as its second argument.
                    viewModel.launchTracked(
                        StoreRequestCoroutine(
                            viewModel,
                            NavigationAction2(context, 18),
                            null
                        ),
                        CallbackDispatcher(10)
                    )
                }
            }
        }
    }
}
