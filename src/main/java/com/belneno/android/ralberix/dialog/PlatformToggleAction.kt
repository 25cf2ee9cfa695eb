/*
 * Handles a tap on one of three platform choices in a ConfirmDialog2, chosen by type: 0 is the
 * first platform, 1 the second, and any other value the third. If the StoresState says the store
 * is on that platform, it updates that platform's selection through the DiscountPlanViewModel held
 * in the dialog's onCancelClick. Otherwise it shows a short toast.
 */
package com.belneno.android.ralberix.dialog

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import com.belneno.android.ralberix.viewmodel.StoresState
import app.util.AppContextHolder
import util.ToastHolder

class PlatformToggleAction(
    private val dialog: ConfirmDialog2,
    private val hasPlatformState: MutableState<StoresState>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // The branches differ only in the flags they read and the key they pass to
        // updateTypeSelection. A type such as 2 or -1 falls into else.
        when (type) {
            0 -> {
                val hasMt = hasPlatformState.value.hasMeituan
                if (hasMt) {
                    // A null selection is set to false rather than toggled. Otherwise the stored
                    // Boolean is inverted: true becomes false and false becomes true.
                    if (hasPlatformState.value.meituanSelected == null) {
                        (dialog.onCancelClick as DiscountPlanViewModel).updateTypeSelection(
                            "MEI_TUAN",
                            false
                        )
                    } else {
                        (dialog.onCancelClick as DiscountPlanViewModel)
                            .updateTypeSelection("MEI_TUAN", !hasPlatformState.value.meituanSelected!!)
                    }
                } else {
                    // The toast held in ToastHolder is cancelled before the new one is stored, so
                    // repeated taps replace the message instead of queueing several.
                    ToastHolder.currentToast?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "店铺未在该平台上架！", Toast.LENGTH_SHORT)
                    ToastHolder.currentToast = toast
                    toast?.show()
                }
            }

            1 -> {
                val hasEle = hasPlatformState.value.hasEle
                if (hasEle) {
                    if (hasPlatformState.value.eleSelected == null) {
                        (dialog.onCancelClick as DiscountPlanViewModel).updateTypeSelection(
                            "ELE",
                            false
                        )
                    } else {
                        (dialog.onCancelClick as DiscountPlanViewModel)
                            .updateTypeSelection("ELE", !hasPlatformState.value.eleSelected!!)
                    }
                } else {
                    ToastHolder.currentToast?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "店铺未在该平台上架！", Toast.LENGTH_SHORT)
                    ToastHolder.currentToast = toast
                    toast?.show()
                }
            }

            else -> {
                val hasJd = hasPlatformState.value.hasJd
                if (hasJd) {
                    if (hasPlatformState.value.jdSelected == null) {
                        (dialog.onCancelClick as DiscountPlanViewModel).updateTypeSelection(
                            "JD",
                            false
                        )
                    } else {
                        (dialog.onCancelClick as DiscountPlanViewModel)
                            .updateTypeSelection("JD", !hasPlatformState.value.jdSelected!!)
                    }
                } else {
                    ToastHolder.currentToast?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "店铺未在该平台上架！", Toast.LENGTH_SHORT)
                    ToastHolder.currentToast = toast
                    toast?.show()
                }
            }
        }
    }
}
