package com.belneno.android.ralberix.activity

import android.os.Bundle
import android.os.Parcelable
import com.belneno.android.ralberix.viewmodel.ApiViewModel

/** The answer of an account request: whether it succeeded, and its data. */
interface ICallBack {
    fun onCallBack(isSucceed: Boolean, data: Parcelable?)
}

/**
 * Account requests made after sign-in, outside a screen's view model (ZhuxiaoActivity).
 */
object LoginAfterManager {
    /** Key of the account's pre-cancellation info (BeforeZhuxiao) in the Bundle [getAccountInfo] hands on. */
    const val KEY_ACCOUNT_INFO = "beforeZhuxiao"

    /**
     * Loads the signed-in account's pre-cancellation info (balances, shops) and hands it to
     * [callBack] in a Bundle under [KEY_ACCOUNT_INFO]; a failed request hands (false, null).
     */
    suspend fun getAccountInfo(callBack: ICallBack) {
        val info = try {
            AccountRequests().api.beforeZhuxiao().data
        } catch (e: Exception) {
            null
        }
        if (info == null) {
            callBack.onCallBack(false, null)
        } else {
            callBack.onCallBack(true, Bundle().apply { putSerializable(KEY_ACCOUNT_INFO, info) })
        }
    }

    /** The app's signed request setup (base URL and signing of ApiViewModel) for these requests. */
    private class AccountRequests : ApiViewModel()
}
