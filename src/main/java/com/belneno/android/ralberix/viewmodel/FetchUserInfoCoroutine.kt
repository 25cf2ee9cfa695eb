/*
 * Loads the user's info and then handles the result on the main dispatcher. On success it stores
 * the info in the view model and UserSession and then calls onSuccess. On failure it shows the
 * error message in a short toast and calls onFailed.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import app.util.AppContextHolder
import app.util.AppLog
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Userinfo
import network.ApiResult
import kotlin.collections.A_2

suspend fun UserViewModel.fetchUserInfo(
    onFailed: () -> Unit,
    onSuccess: (userInfo: Userinfo) -> Unit
) {
    val ret = api.getUserInfo()
    // Passes the UserViewModel receiver so the handler can write its state.
    runOnMainDispatcher({ onUserInfoResult(ret, onFailed, this, onSuccess) })
}

internal fun onUserInfoResult(
    ret: ApiResult<Userinfo>,
    onFailed: () -> Unit,
    userViewModel: UserViewModel,
    onSuccess: (userInfo: Userinfo) -> Unit
) {
    if (ret.isSuccess) {
        // A success with null data calls neither callback.
        ret.data?.let {
            userViewModel.userInfoState.value = it
            UserSession.instance.saveUserInfo(it)
            AppLog.w("-----getUserInfo success phone is ${UserSession.userInfoState.value?.phone} isGetWechatMoney is ${it.isGetWeChatMoney} permitBindingInvite is ${it.permitBindingInvite}")
            // This is true only when viewNewUserTutorial is exactly true; null gives false.
            userViewModel.loadingState.value = it.viewNewUserTutorial == true
            onSuccess(it)
        }
    } else {
        // A null message shows an empty toast.
        val message = ret.message ?: ""
        // Replace any toast that is still showing
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
        onFailed()
    }
}
