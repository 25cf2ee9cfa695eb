/*
 * Sends a shop's name, contact name and contact number to addForBackend, logging the request json
 * first. On success, the main thread shows a fixed success toast and then runs onSuccess.
 * Otherwise it shows the response text and then runs onFailure. Both helpers cancel the toast held
 * in A_2.d before storing and showing their own.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import android.widget.Toast
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.api.ServiceAPI
import network.ApiResult

class ProfitContentUpdater(
    private val owner: AddShopViewModel,
    private val shopName: String,
    private val contactName: String,
    private val contactNumber: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend () -> Unit {
    /** The compiled call (ActionFunction) passes the completion continuation (null) as a last argument. */
    constructor(owner: AddShopViewModel, shopName: String, contactName: String, contactNumber: String, onSuccess: () -> Unit, onFailure: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, shopName, contactName, contactNumber, onSuccess, onFailure)

    override suspend operator fun invoke(): Unit {
        val json = r_2.c(Unit)
        
        json.put("shopName", shopName)
        json.put("contactName", contactName)
        json.put("contactNumber", contactNumber)
        
        Log.i(owner.tag, "addForBackend: json = $json")
        
        // The result is checked once, so exactly one of onSuccess or onFailure runs for each call.
        val ret = (owner.service as ServiceAPI).addForBackend(json)
        
        if (ret.isSuccess()) {
            owner.runOnMain { showSuccessToast(onSuccess) }
        } else {
            owner.runOnMain { showResultToast(ret, onFailure) }
        }
    }

    companion object {
        
        @JvmStatic
        fun showSuccessToast(onSuccess: () -> Unit) {
            kotlin.collections.A_2.d?.cancel()
            val successToast = Toast.makeText(APP.instance.getContext(), "上传成功", Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = successToast
            successToast?.show()
            
            // The callback runs after the toast is shown, within the same main-thread call.
            onSuccess()
        }
        
        @JvmStatic
        fun showResultToast(ret: ApiResult<*>, onFailure: () -> Unit) {
            // The failure text comes from ret.data, not ret.message. When data is null, the fixed
            // failure string is shown instead.
            val msg = ret.data as String? ?: "入驻失败"
            
            kotlin.collections.A_2.d?.cancel()
            val errorToast = Toast.makeText(APP.instance.getContext(), msg, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = errorToast
            errorToast?.show()
            
            // onFailure runs after the toast, so callers see the message before any follow-up they
            // trigger.
            onFailure()
        }
    }
}
