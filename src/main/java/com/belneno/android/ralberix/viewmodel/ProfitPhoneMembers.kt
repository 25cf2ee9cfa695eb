@file:Suppress("UNCHECKED_CAST")

package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState

/**
 * Members the profit and settings screens call on the view models under other names
 * (ui.profit.ProfitScreenKt / ProfitLoadSuspend / ProfitStatistics, ui.settings.ChangePhoneNum).
 */

/** Loads the next page with [task] (the page request, a Function1 when compiled): BaseListViewModel.load. */
fun BaseListViewModel.launchBlock(task: suspend () -> Any?) = load(task as Function1<Any?, Any?>)

/** The withdrawal-record list of ShopDetailViewModel (first page when [isRefresh]): loadShops. */
fun ShopDetailViewModel.getSpecifyUserWithDrawOrderList(isRefresh: Boolean) = loadShops(isRefresh)

/**
 * Sends the SMS code to [mobile], checked by the typed graphic code [captchaCode]; on success the
 * resend countdown starts at 60 (as the bind pages start it).
 */
fun PhoneLoginViewModel.sendSmsCode(
    activity: Activity,
    context: Context,
    mobile: String,
    captchaCode: String,
    countdown: MutableIntState,
) = registerWithCaptcha(mobile, null, captchaCode, { countdown.intValue = 60 }, {})
