/*
 * Fetches the newest button state for one activity, sending a latitude and longitude read from
 * stored preferences. When the response carries a button, its status, text and tip fields are
 * copied into the matching activity inside the view model's filter state. Then handleResult runs
 * on the main thread and either passes the button to the callback or shows the response message as
 * a toast. fetch must be called from a coroutine.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.content.SharedPreferences
import android.widget.Toast
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.HallBtn
import com.belneno.baseui.viewmodel.BaseViewModel
import common.AppGlobals
import util.LogUtil2
import kotlinx.coroutines.flow.update
import kotlin.collections.A_2
import network.ApiResult
import storage.PrefsUtil

object HallButtonFetcher {
    // Hands the button to onSuccess; any failure or missing button is shown as a toast.
    @JvmStatic
    fun handleResult(result: ApiResult<HallBtn>, vm: HallListViewModel, onSuccess: (HallBtn) -> Unit): Any? = run {
        if (!result.isSuccess) {
            val msg = result.message
            // A null message becomes an empty string, so the toast is still shown, just with no
            // text.
            val s: String = if (msg == null) "" else msg
            // Any toast stored in A_2.d is cancelled first, and the new toast takes its place.
            val toast: Toast? = A_2.d
            if (toast != null) {
                toast.cancel()
            }
            val newToast: Toast? = Toast.makeText(AppGlobals.getAppContext(), s, Toast.LENGTH_SHORT)
            A_2.d = newToast
            newToast?.show()
            return@run
        }
        // A success with null data does not return here; it falls through to the same toast path
        // as a failure.
        val data: HallBtn? = result.data
        if (data != null) {
            onSuccess(data)
            return@run
        }
        val msg2 = result.message
        val s2: String = if (msg2 == null) "" else msg2
        val toast2: Toast? = A_2.d
        if (toast2 != null) {
            toast2.cancel()
        }
        val newToast2: Toast? = Toast.makeText(AppGlobals.getAppContext(), s2, Toast.LENGTH_SHORT)
        A_2.d = newToast2
        newToast2?.show()
    }

    /**
     * The filter state is updated before handleResult runs. So the list already shows the new
     * button when onSuccess fires.
     */
    suspend fun fetch(vm: HallListViewModel, activityId: String, rebateType: String, onSuccess: (HallBtn) -> Unit) {
        val prefs: SharedPreferences? = PrefsUtil.prefs

        val str1 = prefs?.getString("selected_location", "")
        val selectedLocation: CurrentLocation? = r_2.i(CurrentLocation::class.java, str1) as CurrentLocation?

        val str2 = prefs?.getString("current_location", "")
        val currentLocation: CurrentLocation? = r_2.i(CurrentLocation::class.java, str2) as CurrentLocation?

        val service = vm.api as ServiceAPI

        // The selected location wins; otherwise the current one is used, or "null" when neither exists.
        val latStr = selectedLocation?.latitude?.toString() ?: currentLocation?.latitude.toString()
        val lngStr = selectedLocation?.longitude?.toString() ?: currentLocation?.longitude.toString()

        val result = service.getNewestStatusActivityBtn(activityId, rebateType, latStr, lngStr)
        LogUtil2.warn("getNewestStatusActivityBtn ret = $result")

        // Shops are matched by rebate type and, inside them, activities by id. An activity whose
        // hallBtn is null stays null, because copy is called through a safe call. Every other
        // hallBtn field keeps its old value.
        result.data?.let { btn ->
            val updatedList = vm.filterState.value.items.map { shop ->
                if (rebateType == shop.shopActivityRebateType) {
                    shop.copy(shopActivityList = shop.shopActivityList?.map { activity ->
                        if (activityId == activity.activityId) {
                            activity.copy(hallBtn = activity.hallBtn?.copy(
                                btnStats = btn.btnStats,
                                btnText  = btn.btnText,
                                clickTips = btn.clickTips,
                                titleTips = btn.titleTips
                            ))
                        } else activity
                    })
                } else shop
            }
            // The whole items list is swapped in one update. Unmatched shops and activities are
            // kept as the same objects.
            vm.filterState.update { it.copy(items = updatedList) }
        }

        // The full result is passed on, not just the data, so that a failure or a null button can
        // still be reported.
        BaseViewModel.Companion.runOnMain { handleResult(result, vm, onSuccess) }
    }
}
