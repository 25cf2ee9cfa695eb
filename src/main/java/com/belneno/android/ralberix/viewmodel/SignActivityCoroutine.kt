/*
 * Signs the user up for an activity. It builds a request from the shop, activity and rebate type
 * plus coordinates from saved locations, then calls signActivity. On the main thread it either
 * records the result and calls onSuccess, or shows the server message as a toast and calls onFail.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import cn.jiguang.ab.r_2
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.CurrentLocation
import kotlin.collections.A_2
import prefs.PrefsHolder
import app.util.AppContextHolder

class SignActivityCoroutine(
    private val viewModel: SignUpViewModel,
    private val shopId: String,
    private val activityId: String,
    private val rebateType: String,
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit
) {
    suspend fun run() {
        val sp = PrefsHolder.sp
        val mLocation: CurrentLocation? = r_2.i(
            CurrentLocation::class.java,
            sp?.getString(
                "selected_location",
                ""
            )
        )
        val currentPosition: CurrentLocation? = r_2.i(
            CurrentLocation::class.java,
            sp?.getString(
                "current_location",
                ""
            )
        )
        val json = JSONObject().apply {
            put("shopId", shopId)
            put("activityId", activityId)
            put("rebateType", rebateType)
            // Each coordinate falls back on its own, so a selected location missing its latitude
            // still sends the current position's latitude.
            put(
                "lat",
                mLocation?.latitude ?: currentPosition?.latitude
            )
            put(
                "lon",
                mLocation?.longitude ?: currentPosition?.longitude
            )
        }
        val result = viewModel.api.signActivity(json)
        viewModel.runOnMain {
            when (result.isSuccess()) {
                true -> {
                    // onSuccess runs even when the response carries no data; signResult then keeps
                    // its previous value.
                    result.data?.let {
                        viewModel.signResult.value = it
                    }
                    onSuccess()
                }

                false -> {
                    val text: String = result.message.toString()
                    // Any earlier toast in A_2.d is cancelled before the new one is shown, and
                    // onFail receives the same message text.
                    A_2.d?.cancel()
                    A_2.d = Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
                    A_2.d?.show()
                    onFail(result.message.toString())
                }
            }
        }
    }
}
