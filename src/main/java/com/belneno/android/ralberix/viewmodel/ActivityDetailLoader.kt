/*
 * Fetches one shop activity's details, sending the shop, activity and rebate type plus a latitude
 * and longitude from the saved selected location or, failing that, the current one. On success the
 * result is stored on the SignUpViewModel, the first activity's estimated rebate goes to
 * estimatedRebate, and the callback runs on the main dispatcher. On a failure other than 401, a
 * short toast shows the server message. The companion holds the same success and failure steps as
 * standalone functions.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher
import androidx.compose.runtime.b
import androidx.compose.runtime.C

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.ShopInfo
import common.AppHelper
import common.Logger
import storage.PrefsUtil

/**
 * One instance is built per request, and invoke must run in a coroutine because the API call
 * suspends.
 */
class ActivityDetailLoader(
    private val owner: SignUpViewModel,
    private val shopId: String,
    private val activityId: String,
    private val rebateType: String,
    private val onSuccess: (ShopInfo) -> Unit
) {
    suspend operator fun invoke() {
        // If PrefsUtil.prefs is null, both strings are null rather than empty.
        val selectedJson = PrefsUtil.prefs?.getString("selected_location", "")
        val currentJson = PrefsUtil.prefs?.getString("current_location", "")

        val selectedLocation: CurrentLocation? =
            cn.jiguang.ab.r_2.i(CurrentLocation::class.java, selectedJson) as CurrentLocation?
        val currentLocation: CurrentLocation? =
            cn.jiguang.ab.r_2.i(CurrentLocation::class.java, currentJson) as CurrentLocation?

        val params = JSONObject()
        params["shopId"] = shopId
        params["activityId"] = activityId
        params["rebateType"] = rebateType

        // Each coordinate falls back on its own, so a selected location with no latitude still
        // takes the current location's latitude. With neither, null is put under the key.
        val lat: Double? = selectedLocation?.latitude ?: currentLocation?.latitude

        params["lat"] = lat

        val lon: Double? = selectedLocation?.longitude ?: currentLocation?.longitude

        params["lon"] = lon

        val ret = owner.api.getShopActivityDetail(params)

        if (ret.isSuccess) {
            // The stored value is read back through getShopInfo instead of being used straight
            // from ret.
            owner.shopInfo = ret.data
            val shopInfo = owner.getShopInfo()

            // Only the first activity in the returned list drives the rebate amount. A shop with
            // no activities leaves estimatedRebate untouched.
            if (shopInfo != null && !shopInfo.shopActivityList.isNullOrEmpty()) {
                val activity = owner.getShopInfo()?.shopActivityList?.get(0)
                Logger.log("-----activity rebateRate is ${activity?.rebateRate}")
                // 更新预计返利金额，没有则为 0
                val rebateMoney = activity?.estimateRebateMoney ?: 0.0
                owner.estimatedRebate.C(rebateMoney)
                owner.estimatedRebate.b()
            }

            // onSuccess gets ret.data, the same object just stored on owner.
            owner.runOnMainDispatcher({
                onSuccess(ret.data)
            })
        } else {
            owner.runOnMainDispatcher({
                // A 401 failure shows no toast here.
                if (ret.code != 401) {
                    val message = ret.message.toString()

                    kotlin.collections.A_2.d?.cancel() // 先取消之前的 Toast（如果存在）

                    kotlin.collections.A_2.d = Toast.makeText(
                        AppHelper.getContext(),
                        message, Toast.LENGTH_SHORT
                    )

                    kotlin.collections.A_2.d?.show()
                }
            })
        }
    }

    companion object {
        /** ViewModelInitializer 5: hands the loaded shop info to the success callback. */
        @JvmStatic
        fun load(ret: network.ApiResult<ShopInfo>, onSuccess: (ShopInfo) -> Unit): Any? = onSuccess(ret.data)

        /** ViewModelFactorySupplier 2: the failure toast of [invoke] (none for 401). */
        @JvmStatic
        fun create(ret: network.ApiResult<*>): Any? {
            if (ret.code != 401) {
                kotlin.collections.A_2.d?.cancel()
                kotlin.collections.A_2.d = Toast.makeText(AppHelper.getContext(), ret.message.toString(), Toast.LENGTH_SHORT)
                kotlin.collections.A_2.d?.show()
            }
            return Unit
        }
    }
}
