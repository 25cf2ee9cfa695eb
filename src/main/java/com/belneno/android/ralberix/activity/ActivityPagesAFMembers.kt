/*
 * Turns page inputs into view-model requests and exposes view-model state under the names the
 * pages read. addShops builds one platform entry for each non-empty input list. It then runs the
 * add-shop request with the saved image url and a failure handler that separates code 601 from
 * every other failure. bindAliPayAccount runs the Alipay request and sends both its reported error
 * and any thrown error to one callback. The three properties are plain aliases of existing state.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.viewmodel.AddShopSuspend
import com.belneno.android.ralberix.viewmodel.MerchantUiState
import com.belneno.android.ralberix.viewmodel.ModifyAliPayAccountLambda
import com.belneno.android.ralberix.viewmodel.OrderErrorState
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.ShopManageViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import prefs.PrefsHolder

// View-model members the activity pages A-F (AddShopActivity, FormSubmitAction, DispatchLambda3)
// call and nobody held; built on the first commit's requests.

/**
 * The add-shop page's submit (AddShopActivity): the Meituan links, the Taobao flash-sale (ELE) and
 * JD screenshots, sent as ShopSubmitAction sends them (AddShopSuspend, images uploaded to the saved
 * "addShopImgUrl"). Code 601 (the account needs its real name first) calls [onNeedRealName]; any
 * other failure shows "添加失败" as DispatchLambda3 kind 1 does.
 */
fun ShopManageViewModel.addShops(
    context: Context,
    meituanLinks: List<String>,
    taobaoImages: List<Uri>,
    jdImages: List<Uri>,
    onSuccess: () -> Unit,
    onNeedRealName: () -> Unit,
) {
    // The list starts empty, and a platform with no links or images gets no entry, so three empty
    // lists send an empty list.
    val dataList = ShopManageViewModel.ShopManageList()
    if (meituanLinks.isNotEmpty()) {
        dataList.add(ShopManageViewModel.PlatformInfo().apply {
            platformType = "MEI_TUAN"
            qrOrLink = meituanLinks
        })
    }
    if (taobaoImages.isNotEmpty()) {
        dataList.add(ShopManageViewModel.PlatformInfo().apply {
            platformType = "ELE"
            // Uris are sent as their toString text.
            qrOrLink = taobaoImages.map { it.toString() }
        })
    }
    if (jdImages.isNotEmpty()) {
        dataList.add(ShopManageViewModel.PlatformInfo().apply {
            platformType = "JD"
            qrOrLink = jdImages.map { it.toString() }
        })
    }
    // A missing key gives an empty string. With no preferences object, imgUrl is null and is
    // passed on as it is.
    val imgUrl = PrefsHolder.preferences?.getString("addShopImgUrl", "")
    val onFail: (Int) -> Unit = { code ->
        if (code == 601) onNeedRealName() else Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show()
    }
    // A thrown error only prints its stack trace, so neither onSuccess nor onFail runs for it.
    launchRequest({ AddShopSuspend(dataList, this, imgUrl, onFail) { onSuccess() }.invoke() }, { it.printStackTrace() })
}

/**
 * The Alipay binding (FormSubmitAction kind 0, AliPayInfoActivity): the id card number, the Alipay
 * account and the real name, sent as the Alipay info page sends them (ModifyAliPayAccountLambda);
 * a failure's message goes to [onError].
 */
fun PhoneLoginViewModel.bindAliPayAccount(
    idCardNumber: String,
    aliPayAccount: String,
    realName: String,
    onSuccess: () -> Unit,
    onError: (Any?) -> Unit,
) {
    // Unlike addShops, a thrown error also reaches onError, and it arrives as the throwable
    // itself.
    launch({
        // The lambda takes its arguments in the order name, account, ID card, which is the reverse
        // of this function's own order.
        ModifyAliPayAccountLambda(this, realName, aliPayAccount, idCardNumber, onSuccess) { message -> onError(message) }.invoke()
    }, { onError(it) })
}

/** The merchant page's state (DispatchLambda3's tab click reads the selected store from it). */
val StoreManageViewModel.merchantState: MerchantUiState get() = getStoreInfoState()

/** The selected store quota, under the name DispatchLambda3 reads. */
val MerchantUiState.selectedStore: ShopActivityQuota? get() = quota

/**
 * The store list's status filter, as DispatchLambda2 kind 11 (the store-list card click of
 * PageComposable2) reads it: in status 1 a card click stores the shop id and raises the dialog
 * flag, as kind 10 does for a quota in status 1.
 */
val OrderErrorState.mode: Int get() = status
