/*
 * Uploads the QR images or links of ELE and JD shop entries, then sends every entry in one addShop
 * request. The outcome goes to onSuccess or onFail on the main thread. invoke walks the
 * ShopManageList in order and collects each entry into a JSON array. Along the way it replaces the
 * qrOrLink of each uploaded entry with the upload results, which changes the caller's items. A
 * failed upload ends the whole call before any request is sent.
 */
package com.belneno.android.ralberix.viewmodel

import android.net.Uri
import android.util.Log
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.baseui.viewmodel.runOnMain
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AddShopSuspend(
    private val addShopParam: ShopManageViewModel.ShopManageList,
    private val shopManageViewModel: ShopManageViewModel,
    private val url: String?,
    private val onFail: (Int) -> Unit,
    private val onSuccess: (String) -> Unit
) : suspend () -> Unit {
    /** The compiled Java caller (ShopSubmitAction, a launchRequest block) passes the completion continuation (null) last. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        addShopParam: ShopManageViewModel.ShopManageList, shopManageViewModel: ShopManageViewModel, url: String?,
        onFail: Function1<*, *>, onSuccess: Function1<*, *>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(addShopParam, shopManageViewModel, url, onFail as (Int) -> Unit, onSuccess as (String) -> Unit)

    override suspend operator fun invoke() {
        val shops = JSONArray()
        for (item in addShopParam) {
            // Only ELE and JD entries are uploaded; MEI_TUAN and any other platform type are added
            // to the array unchanged.
            when (item.platformType) {
                "ELE", "JD" -> {
                    // A null qrOrLink gives null uris, so img stays null and the entry is sent as
                    // is; the same happens when url is null or empty.
                    val uris = item.qrOrLink?.map { Uri.parse(it) }
                    val img = if (!uris.isNullOrEmpty()) ArrayList<String>() else null
                    if (!uris.isNullOrEmpty() && !url.isNullOrEmpty()) {
                        // Upload every entry and replace the item's qrOrLink with the uploaded results
                        val uploadedAll = coroutineScope {
                            // Uploads run one at a time, because each async is awaited before the
                            // next one starts. With three entries where the second upload returns
                            // null, the first result goes into img, onFail(500) is posted, and
                            // qrOrLink keeps its original values.
                            for (uri in uris) {
                                val uploaded = async {
                                    shopManageViewModel.uploadImage(APP.instance, uri, url)
                                }.await()
                                if (uploaded != null) {
                                    img?.add(uploaded)
                                } else {
                                    Log.i(shopManageViewModel.logTag2, "addShop: uploadImage error")
                                    runOnMain { onFail(500) }
                                    return@coroutineScope false
                                }
                            }
                            item.qrOrLink = img
                            true
                        }
                        // Returning here skips addShopWithQrOrLink entirely, but entries handled
                        // earlier keep their replaced qrOrLink.
                        if (!uploadedAll) return
                    }
                }
                "MEI_TUAN" -> Unit
            }
            shops.add(item)
        }
        val jsonObj = JSONObject()
        jsonObj.put("addShop", shops)
        Log.i(shopManageViewModel.logTag2, "addShop: jsonObj = $jsonObj")
        // api must be a ServiceAPI or the cast throws; when the request fails, onFail gets the
        // result code from ret rather than 500.
        val ret = (shopManageViewModel.api as ServiceAPI).addShopWithQrOrLink(jsonObj)
        if (ret.isSuccess) {
            runOnMain { onSuccess(ret.data?.toString() ?: "上传成功") }
        } else {
            runOnMain { onFail(ret.code) }
        }
        Log.i(shopManageViewModel.logTag2, "addShop: ret.data = ${ret.data}")
    }

    companion object {
        /** ViewModelInitializer 8: the shop was added; the success text (or "上传成功") to the callback. */
        @JvmStatic
        fun reportSuccess(ret: network.ApiResult<*>, onSuccess: (String) -> Unit): Any? = onSuccess(ret.data?.toString() ?: "上传成功")

        /** ViewModelInitializer 9: adding failed; the result code to the callback. */
        @JvmStatic
        fun reportFailure(ret: network.ApiResult<*>, onFail: (Int) -> Unit): Any? = onFail(ret.code)
    }
}
