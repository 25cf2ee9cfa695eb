/*
 * Routes the merchant activity's two navigation tabs. The main page passes shops and add-shop
 * results up through a single callback. The activity tab rebuilds the shop from its route argument
 * and shows that shop's panel, using view models shared across the whole activity.
 */
package com.belneno.android.ralberix.activity

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.util.AppLog
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.ui.page.ShopActivityCompiledCalls as ShopActivityComposables
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.ui.page.MerchantPage as MerchantMainPage

/**
 * The "mechant" tab of MerchantActivity: the merchant main page. A shop it hands on opens the
 * "huodong/{storeJson}" tab with that shop as URL-encoded JSON; the result of the add-shop
 * screen reloads the list.
 */
@Composable
fun MerchantPage(viewModel: StoreManageViewModel, navController: NavHostController) {
    // The callback accepts any value. An add-shop result reloads the store list. A
    // ShopActivityQuota is turned into JSON and URL-encoded so it stays a single path segment. Any
    // other type is ignored.
    MerchantMainPage(viewModel) { target ->
        when (target) {
            is ActivityResult -> viewModel.loadStoreInfo(true, false)
            is ShopActivityQuota ->
                navController.navigate("huodong/" + Uri.encode(JSON.toJSONString(target)))
        }
    }
}

/**
 * The "huodong/{storeJson}" tab of MerchantActivity: the activity panel of the shop passed in the
 * route (none when the argument is empty), with the activity's pay and user view models.
 */
@Composable
fun HuodongPage(viewModel: StoreManageViewModel, navController: NavHostController) {
    // Precondition: this page must be hosted in MerchantActivity, or this cast fails.
    val activity = LocalContext.current as MerchantActivity
    // If there is no back-stack entry or no argument, the result is an empty string. An empty or
    // malformed argument then parses to a null quota below.
    val storeJson = navController.currentBackStackEntry?.arguments?.getString("storeJson") ?: ""
    AppLog.w("--composable---storeJson is $storeJson")
    // The bottom bar's 活动 tab navigates to the route pattern itself, whose argument is the
    // literal "{storeJson}": no shop's JSON, so the panel of all shops.
    val quota = runCatching { JSON.parseObject(storeJson, ShopActivityQuota::class.java) }.getOrNull()
    // A ViewModelProvider on the activity returns the same instances the activity's other tabs
    // get, creating each one on its first request.
    val provider = ViewModelProvider(activity)
    ShopActivityComposables.ShopActivityPanel(
        provider[PayViewModel::class.java],
        provider[UserViewModel::class.java],
        viewModel,
        quota,
        currentComposer,
        0x40,
    )
}
