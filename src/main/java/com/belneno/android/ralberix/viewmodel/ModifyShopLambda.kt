/*
 * Sends the edited shop name and contact details for a user shop to modifyForBackend as a JSON
 * object. Success schedules a DelegatingCallback with code 21 carrying onSuccess. Failure
 * schedules a ScopedFactoryFunction carrying the result, onFailure and kind 1. The companion
 * methods show a toast and then call the matching callback.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.ui.page.DelegatingCallback
import app.util.AppContextHolder
import kotlin.collections.A_2
import network.ApiResult

internal class ModifyShopLambda(
    private val viewModel: AddShopViewModel,
    private val userShopId: Int,
    private val shopName: String,
    private val contactName: String,
    private val contactNumber: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: AddShopViewModel, userShopId: Int, shopName: String, contactName: String, contactNumber: String, onSuccess: () -> Unit, onFailure: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, userShopId, shopName, contactName, contactNumber, onSuccess, onFailure)


    override suspend operator fun invoke() {
        // The keys are the field names the request body carries. userShopId is put as an Int; the
        // other three fields are put as strings.
        val json = JSONObject().apply {
            put("userShopId", userShopId)
            put("shopName", shopName)
            put("contactName", contactName)
            put("contactNumber", contactNumber)
        }
        Log.i(viewModel.tag, "modifyForBackend: json = $json")
        val ret = viewModel.api.modifyForBackend(json)
        if (ret.isSuccess) {
            viewModel.runSuspend(DelegatingCallback(onSuccess, 21))
        } else {
            viewModel.runSuspend(ScopedFactoryFunction(ret, onFailure, 1))
        }
    }

    companion object {
        @JvmStatic
        fun showModifySuccess(onSuccess: () -> Unit): Any? = run {
            // The toast held in A_2.d is cancelled before being replaced, so rapid calls show only
            // the newest message instead of queueing toasts.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppContextHolder.getContext(), "修改成功", Toast.LENGTH_SHORT)
            A_2.d?.show()
            // The callback runs after show() returns; it does not wait for the toast to disappear.
            onSuccess()
        }

        @JvmStatic
        @JvmName("f")
        fun showModifyFailure(ret: ApiResult<*>, onFailure: () -> Unit): Any? = run {
            // On failure, the result's data is treated as an error message. Null data falls back
            // to a fixed message, and non-String data throws ClassCastException.
            val errorMessage = ret.data as String? ?: "修改失败"
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppContextHolder.getContext(), errorMessage, Toast.LENGTH_SHORT)
            A_2.d?.show()
            onFailure()
        }
    }
}
