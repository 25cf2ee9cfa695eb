/*
 * Tap handler for the three platform switches. It maps its type to a platform and reads that
 * platform's listed flag and selection from the screen's state. A listed platform has its
 * selection flipped through the activity's publish model, while an unlisted one shows a single
 * toast. The state must hold a StoresState, or the cast throws.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.util.AppContextHolder
import com.belneno.android.ralberix.viewmodel.StoresState
import util.ToastHolder

/**
 * The platform switches of the manual publish screen (ProfitPageObserver kind 0): type 0 is
 * "MEI_TUAN", 1 "ELE", any other "JD". Flips that platform's selection in the screen's model,
 * as dialog.PlatformToggleAction does for the publish dialog; a platform the store is not listed
 * on only shows a toast.
 */
class PlatformToggleAction(
    private val activity: FabuByHandActivity,
    private val state: MutableState<*>,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        val stores = state.value as StoresState
        val platform: String
        val listed: Boolean
        val selected: Boolean?
        when (type) {
            0 -> { platform = "MEI_TUAN"; listed = stores.hasMeituan; selected = stores.meituanSelected }
            1 -> { platform = "ELE"; listed = stores.hasEle; selected = stores.eleSelected }
            else -> { platform = "JD"; listed = stores.hasJd; selected = stores.jdSelected }
        }
        if (listed) {
            // A null selection counts as selected, so the first tap sends false.
            activity.fabuViewModel.updateTypeSelection(platform, if (selected == null) false else !selected)
        } else {
            // Cancels the previous toast held in ToastHolder, so repeated taps never stack toasts.
            ToastHolder.currentToast?.cancel()
            val toast = Toast.makeText(AppContextHolder.getContext(), "店铺未在该平台上架！", Toast.LENGTH_SHORT)
            // Stored so that the next tap can cancel it.
            ToastHolder.currentToast = toast
            toast?.show()
        }
    }
}
